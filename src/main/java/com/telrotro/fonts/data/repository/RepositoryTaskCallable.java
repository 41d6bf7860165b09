package com.telrotro.fonts.data.repository;

import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.util.CommonUtil;

import java.util.concurrent.Callable;

/**
 * Picks one repository load by taskId, so a single Callable type can feed several async sources.
 */
public final class RepositoryTaskCallable implements Callable {
    public final int taskId;

    public RepositoryTaskCallable(int i) {
        this.taskId = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Any taskId other than 0, 1 or 2, including negatives, falls through to getPathThumb.
        switch (this.taskId) {
            case 0:
                return EmojiRepository.getListTabHost();
            case 1:
                return LanguageRepository.getListLanguage();
            case 2:
                return CommonUtil.getListColorFont();
            default:
                return RepositoryProvider.getEntryPoint().getThumbRepository().getPathThumb();
        }
    }
}
