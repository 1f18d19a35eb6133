/*
 * Declares an abstract subclass of DialogUtils that adds no members.
 */
package app.ui;

public abstract class DialogHelperBase extends DialogUtils {}
