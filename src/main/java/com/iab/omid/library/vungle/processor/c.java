/*
 * Lists the distinct root views of the views that the session registry's active sessions return
 * from e(), keeping only views that pass h_2.g. The list is sorted in ascending order of the float
 * that h_2.d returns. The tree walk ignores the view it is given and hands each of those root
 * views to the callback, together with the wrapped delegate. The single-view method returns a JSON
 * object built from four zeros and passed with e.a() to utils.c.a.
 */
package com.iab.omid.library.vungle.processor;

import android.view.View;

import androidx.annotation.NonNull;

import com.iab.omid.library.vungle.utils.e;
import com.iab.omid.library.vungle.utils.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class c implements a_2 {

    /**
     * The delegate is fixed at construction and passed unchanged to the callback with every root
     * view.
     */
    private final a_2 a;

    /**
     * The list is rebuilt on every call, so each caller gets a fresh list. A missing registry
     * gives an empty list.
     */
    @NonNull
    public ArrayList<View> a() {
        ArrayList<View> rootViews = new ArrayList<View>();

        com.iab.omid.library.vungle.internal.c sessionRegistry = com.iab.omid.library.vungle.internal.c.c();

        if (sessionRegistry != null) {
            Collection<com.iab.omid.library.vungle.adsession.a_2> activeSessions = sessionRegistry.a();
            // Identity keys mean two root views that are equal() but are different objects both
            // get listed. The capacity is twice the session count plus three, so 4 sessions give
            // 11.
            IdentityHashMap<View, View> processedRootViews = new IdentityHashMap<View, View>(activeSessions.size() * 2 + 3);

            for (com.iab.omid.library.vungle.adsession.a_2 adSession : activeSessions) {
                View adView = adSession.e();
                if (adView != null && h_2.g(adView)) {
                    View rootView = adView.getRootView();
                    // Sessions that share a root view add it only once, at the first session that
                    // reaches it.
                    if (rootView != null && !processedRootViews.containsKey(rootView)) {

                        processedRootViews.put(rootView, rootView);

                        float z = h_2.d(rootView);

                        // keep the list ordered by ascending z
                        int index;
                        // Insertion sort that scans back from the end and stops at the first key
                        // less than or equal to z. With keys [1, 3] and z = 2 it stops at index 1,
                        // which gives [1, 2, 3]. Equal keys keep their arrival order.
                        for (index = rootViews.size(); index > 0; --index) {
                            if (h_2.d(rootViews.get(index - 1)) <= z) {
                                break;
                            }
                        }

                        rootViews.add(index, rootView);
                    }
                }
            }
        }

        return rootViews;
    }

    @Override
    public JSONObject a(View view) {
        JSONObject viewInfo = com.iab.omid.library.vungle.utils.c.a(0, 0, 0, 0);
        com.iab.omid.library.vungle.utils.c.a(viewInfo, e.a());

        return viewInfo;
    }

    @Override
    public void a(View rootView, JSONObject rootViewInfo, a_2.a_3 callback, boolean isSibling, boolean isCrossDomain) {
        ArrayList<View> rootViews = a();

        // The rootView and isSibling arguments are not used here. Every listed root view gets the
        // same rootViewInfo and isCrossDomain values.
        for (View view : rootViews) {
            callback.a(view, a, rootViewInfo, isCrossDomain);
        }
    }

    public c(a_2 delegate) {
        a = delegate;
    }
}
