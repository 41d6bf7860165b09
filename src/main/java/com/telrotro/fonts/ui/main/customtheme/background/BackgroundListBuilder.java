/*
 * Turns a Retrofit response holding background entries into Background items for online
 * backgrounds and hands them to the view model. run walks the entries of the response body and
 * keeps only those that have both a thumbnail link and a full link. Each kept entry gets a file
 * name, its online path and a local path under the app's files directory. When the entries run
 * out, run posts the list, passed through the view model's setListBgOffAndOnlineDoNotDuplicate, to
 * listBackgroundShow and then clears App.isLoadingBackgrounds.
 */
package com.telrotro.fonts.ui.main.customtheme.background;

import android.content.Context;

import com.telrotro.fonts.App;
import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.data.model.BackgroundJson;
import com.telrotro.fonts.data.model.BackgroundList;
import com.telrotro.fonts.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Response;

public final class BackgroundListBuilder implements Runnable {
    public final BackgroundViewModel owner;
    public final Response response;
    public final Context context;

    public BackgroundListBuilder(BackgroundViewModel backgroundViewModel, Response response, Context context) {
        this.owner = backgroundViewModel;
        this.response = response;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BackgroundViewModel backgroundViewModel = this.owner;
        ArrayList arrayList = new ArrayList();
        Iterator<BackgroundJson> it = ((BackgroundList) this.response.body()).getBackgroundJson().iterator();
        while (true) {
            if (!it.hasNext()) {
                // postValue may be called off the main thread, and this is the loop's single exit,
                // so the loading flag is cleared only after the list has been posted.
                backgroundViewModel.listBackgroundShow.postValue(backgroundViewModel.setListBgOffAndOnlineDoNotDuplicate(arrayList));
                App.isLoadingBackgrounds = false;
                return;
            }
            BackgroundJson next = it.next();
            if (!Utils.isNullOrEmpty(next.getLinkBgThumb()) && !Utils.isNullOrEmpty(next.getLinkBg())) {
                Background background = new Background();
                String linkBg = next.getLinkBg();
                String str = "";
                if (!(linkBg == null || linkBg.equals(str))) {
                    // The file name is the text after the "background/" segment, which is 11
                    // characters long: for "a/background/bg1.jpg" the name is "bg1.jpg".
                    int indexOf = linkBg.indexOf("background/");
                    str = linkBg.substring(indexOf + 11);
                }
                background.setInAssets(false);
                background.setFileName(str);
                background.setLinkThumb(next.getLinkBgThumb());
                background.setPathOnline(next.getLinkBg());
                // The local target is the files directory plus customize/background/ plus that
                // name, so two links ending in the same name map to the same local path.
                background.setPathDownloaded(this.context.getFilesDir().getAbsolutePath() + "/customize/background/" + str);
                background.setDownloaded(false);
                arrayList.add(background);
            }
        }
    }
}
