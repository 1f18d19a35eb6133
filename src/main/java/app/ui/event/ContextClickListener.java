/*
 * Abstract BoardEvent subtype that declares no members of its own.
 */
package app.ui.event;

public abstract class ContextClickListener extends BoardEvent {
}
