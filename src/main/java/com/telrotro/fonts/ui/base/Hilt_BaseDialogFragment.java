/*
 * Hilt base for a DialogFragment that supplies a component-aware context and a lazily built
 * component manager. Each onAttach overload wraps the host context once, and the first attach
 * casts the generated component and the fragment to their Hilt types. onAttach(Activity) also
 * checks that a re-attach uses the same activity. getContext and onGetLayoutInflater hand out the
 * wrapped context, and view models come from Hilt's default factory wrapping the fragment's own.
 */
package com.telrotro.fonts.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


abstract class Hilt_BaseDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
   /**
    * Built once in initContextWrapper and never replaced; the onAttach(Activity) check guards
    * against reusing it with another activity.
    */
   public ContextWrapper contextWrapper;
   /**
    * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
    * the wrapper even after super.getContext() becomes null.
    */
   public boolean contextChecked = false;
   /**
    * volatile so the double-checked creation in componentManager() publishes a fully built manager
    * to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set on the first attach so the cast step runs once across both onAttach overloads.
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
            // Second null check inside the lock stops two threads from each creating a manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public Context getContext() {
      // Returns null only when detached and the flag is false; otherwise returns the wrapper,
      // creating it from super.getContext() if it does not exist yet.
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
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected here; only the component and fragment types are checked.
         BaseDialogFragment_GeneratedInjector injector = (BaseDialogFragment_GeneratedInjector) this.generatedComponent();
         BaseDialogFragment fragment = (BaseDialogFragment) this;
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a Hilt wrapper so views inflated in this fragment get the
      // component-aware context rather than the plain host context.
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
         // Unwraps ContextWrapper layers until reaching an Activity or a non-wrapper context, to
         // find the activity the stored wrapper was built on.
         for (context = this.contextWrapper; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context).getBaseContext()) {
         }

         sameContext = context == activity;
      } else {
         // On first attach there is no wrapper yet, so there is nothing to compare.
         sameContext = true;
      }

      // Throws IllegalStateException if the fragment is re-attached to a different activity, since
      // the existing wrapper would still point at the first one.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected here; only the component and fragment types are checked.
         BaseDialogFragment_GeneratedInjector injector = (BaseDialogFragment_GeneratedInjector) this.generatedComponent();
         BaseDialogFragment fragment = (BaseDialogFragment) this;
      }

   }
}
