/*
 * Defers one of three static list lookups until call, chosen by taskId; it holds no repository
 * instance, only the id.
 */
package com.telrotro.fonts.data.repository;

import com.telrotro.fonts.util.CommonUtil;

import java.util.concurrent.Callable;

public final class RepositoryTaskCallable implements Callable {
    public final int taskId;

    public RepositoryTaskCallable(int i) {
        this.taskId = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // LoadDataLocal creates task 2 only; any other taskId gets the colour list too.
        switch (this.taskId) {
            case 0:
                return EmojiRepository.getListTabHost();
            case 1:
                return LanguageRepository.getListLanguage();
            // The explicit case 2 label changes nothing at run time; it only marks the id that
            // shares the default branch.
            case 2:
            default:
                return CommonUtil.getListColorFont();
        }
    }
}
