/*
 * Holds one BoardHost reference, fixed at construction.
 */
package app.di;

import app.di.BoardHost;

public final class BoardActivityHolder
{
    public final BoardHost activity;

    public BoardActivityHolder(
      BoardHost activity)
    {
        this.activity = activity;
    }
}
