/*
 * Defines an identity-only marker; Symbol("DONE") prints as <DONE>.
 */
package app.context

/**
 * A unique marker value, compared by identity; its name shows in toString.
 */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
