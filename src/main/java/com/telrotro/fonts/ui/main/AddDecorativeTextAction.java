/*
 * Rx Action that asks the emoji repository, taken from RepositoryProvider's entry point, to add
 * decorative text to the Room database with the given context.
 */
package com.telrotro.fonts.ui.main;

import android.content.Context;

import com.telrotro.fonts.di.entrypoint.RepositoryProvider;

import io.reactivex.rxjava3.functions.Action;

public final class AddDecorativeTextAction implements Action
{
    public final Context context;

    public AddDecorativeTextAction(Context context)
    {
        this.context = context;
    }

    @Override
    public final void run()
    {
        RepositoryProvider.getEntryPoint().getEmojiRepository().addDecorativeTextRoomDb(context);
    }
}
