/*
 * Draws a straight row or column of filled, anti-aliased circles across the view's padded length.
 * The constructor reads radius, spacing, color and orientation from the DottedLine styled
 * attributes, falling back to 2dp, 2dp, opaque black and horizontal. onMeasure makes the thin side
 * one dot diameter plus padding, and onDraw fits as many dots as the minimum spacing allows, then
 * widens the gaps so the first and last dots touch the padded ends.
 */
package by.pelnovia.recipes.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import by.pelnovia.recipes.R;

public final class DottedLine extends View {
	public float radius;
	/**
	 * Smallest gap allowed between dots; onDraw uses it only to count dots and then stretches the
	 * real gap to fill the length.
	 */
	public float spacing;
	public final Paint paint;
	public Orientation orientation;

	public DottedLine(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		this.orientation = Orientation.HORIZONTAL;
		this.paint = new Paint();
		float defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
		float defaultSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
		int defaultColor = Color.argb(255, 0, 0, 0);

		if (attrs != null) {
			// When the context or its theme is missing, styledValues stays null and every read
			// below takes its default.
			TypedArray styledValues = context != null && context.getTheme() != null ? context.getTheme().obtainStyledAttributes(attrs, R.styleable.DottedLine, 0, 0) : null;

			this.radius = styledValues != null ? styledValues.getDimension(R.styleable.DottedLine_dotRadius, defaultRadius) : defaultRadius;
			this.spacing = styledValues != null ? styledValues.getDimension(R.styleable.DottedLine_dotSpacing, defaultSpacing) : defaultSpacing;
			this.paint.setColor(styledValues != null ? styledValues.getColor(R.styleable.DottedLine_dotColor, defaultColor) : defaultColor);
			// Only the integer 1 selects VERTICAL; an absent attribute or any other value gives
			// HORIZONTAL.
			this.orientation = (styledValues != null ? styledValues.getInt(R.styleable.DottedLine_dotOrientation, 0) : 0) == 1 ? Orientation.VERTICAL : Orientation.HORIZONTAL;

			if (styledValues != null) styledValues.recycle();
		} else {
			this.radius = defaultRadius;
			this.spacing = defaultSpacing;
			this.paint.setColor(defaultColor);
		}

		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}

	/**
	 * @return orientation.
	 */
	public final Orientation getOrientation() {
		return this.orientation;
	}

	/**
	 * Sets the orientation.
	 */
	public final void setOrientation(final Orientation orientation) {
		this.orientation = orientation;
	}

	/**
	 * Orientation of the {@link DottedLine}.
	 */
	public enum Orientation {
		HORIZONTAL, VERTICAL
	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		int size;
		int resolvedWidthSize;
		int resolvedHeightSize;

		if (this.orientation == Orientation.HORIZONTAL) {
			// The long side asks only for padding plus the suggested minimum, so under
			// wrap_content the line stays that short; an exact or match_parent size from the
			// parent wins through resolveSize.
			size = this.getPaddingLeft() + this.getPaddingRight() + this.getSuggestedMinimumWidth();
			resolvedWidthSize = resolveSize(size, widthMeasureSpec);
			// Thin side is padding plus the dot diameter, truncated to int: radius 6px with 2px
			// padding on each side gives 16.
			size = (int) (this.getPaddingTop() + this.getPaddingBottom() + 2 * radius);
			resolvedHeightSize = resolveSize(size, heightMeasureSpec);
		} else {
			size = (int) (this.getPaddingLeft() + this.getPaddingRight()  + 2 * radius);
			resolvedWidthSize = resolveSize(size, widthMeasureSpec);
			size = this.getPaddingTop() + this.getPaddingBottom() + this.getSuggestedMinimumHeight();
			resolvedHeightSize = resolveSize(size, heightMeasureSpec);
		}

		this.setMeasuredDimension(resolvedWidthSize, resolvedHeightSize);
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		float x;
		float y;
		if (this.orientation == Orientation.HORIZONTAL) {
			int availableWidth = canvas.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
			// maxPoints counts gaps, and one more dot than gaps is drawn: width 100, radius 6 and
			// spacing 6 give floor(88 / 18) = 4 gaps, so 5 dots.
			int maxPoints = (int) Math.floor((availableWidth - 2 * radius) / (spacing + 2 * radius));
			// Leftover length is shared among the gaps, (100 - 5 * 12) / 4 = 10px each, which for
			// positive maxPoints is never below spacing; with no room for a gap one dot is drawn
			// and the division is skipped.
			float remainingSpacing = maxPoints == 0 ? 0 : (availableWidth - (maxPoints + 1) * 2 * radius) / maxPoints;

			for (int i = 0; i <= maxPoints; i++) {
				// Centres start one radius in from the left padding and step by a diameter plus
				// the gap, so the last lands at 6 + 4 * 22 = 94.
				x = getPaddingLeft() + radius + (i * (2 * radius + remainingSpacing));
				y = getPaddingTop() + radius;
				canvas.drawCircle(x, y, radius, paint);
			}
		} 
		else {
			int availableHeight = canvas.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
			int maxPoints = (int) Math.floor((availableHeight - 2 * radius) / (spacing + 2 * radius));
			float remainingSpacing = maxPoints == 0 ? 0 : (availableHeight - (maxPoints + 1) * 2 * radius) / maxPoints;

			for (int i = 0; i <= maxPoints; i++) {
				x = getPaddingLeft() + radius;
				y = getPaddingTop() + radius + (i * (2 * radius + remainingSpacing));
				canvas.drawCircle(x, y, radius, paint);
			}
		}

	}

}
