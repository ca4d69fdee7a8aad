/*
 * Focus shapes of the FancyShowCaseView replacement (see FancyShowCaseView.java).
 */
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
