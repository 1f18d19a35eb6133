package app.di;

import com.dranolio.BoardActivity;

public final class BoardActivityHolder
{
    public final BoardActivity activity;

    public BoardActivityHolder(
      BoardActivity activity)
    {
        this.activity = activity;
    }
}
