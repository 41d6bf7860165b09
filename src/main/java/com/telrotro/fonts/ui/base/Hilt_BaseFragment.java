/*
 * Hilt base for a plain Fragment that supplies a component-aware context and a component manager
 * created on first use. Attaching builds the context wrapper once, checks in onAttach(Activity)
 * that a second attach uses the same activity, and on first attach casts the generated component
 * and the fragment to their Hilt types. getContext, onGetLayoutInflater and the default view-model
 * factory all route through Hilt so that code built on this class sees the wrapped context.
 */
package com.telrotro.fonts.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Created lazily by initContextWrapper and kept for the fragment's lifetime; it is not rebuilt
    * on later attaches.
    */
   public ContextWrapper contextWrapper;
   /**
    * True when isFragmentGetContextFixDisabled returns true, in which case getContext returns the
    * wrapper even while detached.
    */
   public boolean contextChecked = false;
   /**
    * volatile so the lock-guarded lazy creation below is seen fully built by any thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Guards the first-attach step so it runs once, whichever onAttach overload fires first.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // Rechecked under the lock so two racing callers end up sharing one manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public Context getContext() {
      // When detached and the flag is false, returns null instead of the wrapper; any other case
      // returns the lazily created wrapper.
      if (super.getContext() == null && !this.contextChecked) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected here; only the component and fragment types are checked.
         BaseFragment_GeneratedInjector injector = (BaseFragment_GeneratedInjector) this.generatedComponent();
         BaseFragment fragment = (BaseFragment) this;
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a clone of the inflater bound to the Hilt wrapper, not the original
      // inflater.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      if (this.contextWrapper != null) {
         Context context;
         // Peels off wrappers down to the first Activity or non-wrapper context, which is compared
         // with the activity now being attached.
         for (context = this.contextWrapper; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context).getBaseContext()) {
         }

         sameContext = context == activity;
      } else {
         // No wrapper means this is the first attach, which is always accepted.
         sameContext = true;
      }

      // Fails with IllegalStateException when a kept instance comes back under a different
      // activity, because its wrapper still holds the old one.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected here; only the component and fragment types are checked.
         BaseFragment_GeneratedInjector injector = (BaseFragment_GeneratedInjector) this.generatedComponent();
         BaseFragment fragment = (BaseFragment) this;
      }

   }
}
