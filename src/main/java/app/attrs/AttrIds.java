/*
 * Holds a fixed array of four integer resource ids, in declared order.
 */
package app.attrs;

/**
 * Resource ids.
 */
public final class AttrIds {

    public static final int[] attrIds = {
    	0x7f030117,
    	0x7f030118,
    	0x7f03024a,
    	0x7f03026a
    }; 
}
