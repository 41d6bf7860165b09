/*
 * Wires this app's object graph for Hilt. SingletonCImpl lazily creates one shared
 * SharedPreferences, ThemeDb, network stack and set of repositories, each behind a memoizing
 * provider keyed by an integer id. Activity and fragment components share one view model factory.
 * That factory takes a ViewModelCImpl whose 28 per-id providers build a new view model on every
 * request, passing in the shared singletons. The builders must get their required argument before
 * build(), and each child component holds a reference to the SingletonCImpl so that all levels
 * hand out the same repositories.
 */
package com.telrotro.fonts;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.LiveEvent;
import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.remote.RetrofitClient;
import com.telrotro.fonts.data.remote.loadthemes.ApiThemes;
import com.telrotro.fonts.data.repository.BackgroundRepository;
import com.telrotro.fonts.data.repository.ClipboardRepository;
import com.telrotro.fonts.data.repository.ConfigRepository;
import com.telrotro.fonts.data.repository.EmojiRepository;
import com.telrotro.fonts.data.repository.FontFileRepository;
import com.telrotro.fonts.data.repository.FontRepository;
import com.telrotro.fonts.data.repository.GifRepository;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.data.repository.LanguageRepository;
import com.telrotro.fonts.data.repository.LoadDataLocal;
import com.telrotro.fonts.data.repository.ResourceRepository;
import com.telrotro.fonts.data.repository.ThemeRepository;
import com.telrotro.fonts.data.repository.TranslateRepository;
import com.telrotro.fonts.data.repository.UpdateApiRepository;
import com.telrotro.fonts.di.AppModule;
import com.telrotro.fonts.di.AppModule_ProvideRoomDbFactory;
import com.telrotro.fonts.di.NetworkModule_ProvidesOkHttpClientAppVersionFactory;
import com.telrotro.fonts.ui.ads.SubscriptionViewModel;
import com.telrotro.fonts.ui.applanguage.AppLanguageViewModel;
import com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageViewModel;
import com.telrotro.fonts.ui.main.MainViewModel;
import com.telrotro.fonts.ui.main.crop.CropViewModel;
import com.telrotro.fonts.ui.main.customtheme.CustomThemeViewModel;
import com.telrotro.fonts.ui.main.customtheme.background.BackgroundViewModel;
import com.telrotro.fonts.ui.main.customtheme.effect.EffectViewModel;
import com.telrotro.fonts.ui.main.customtheme.key.KeyViewModel;
import com.telrotro.fonts.ui.main.customtheme.sound.SoundViewModel;
import com.telrotro.fonts.ui.main.editimage.EditImageViewModel;
import com.telrotro.fonts.ui.main.editimage.color.ColorViewModel;
import com.telrotro.fonts.ui.main.editimage.gradient.GradientViewModel;
import com.telrotro.fonts.ui.main.editimage.typebackground.EditBackgroundViewModel;
import com.telrotro.fonts.ui.main.editimage.typetext.EditTextViewModel;
import com.telrotro.fonts.ui.main.emoji.EmojiViewModel;
import com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerViewModel;
import com.telrotro.fonts.ui.main.font.FontViewModel;
import com.telrotro.fonts.ui.main.imagemaker.ImageMakerViewModel;
import com.telrotro.fonts.ui.main.listimage.ListImageViewModel;
import com.telrotro.fonts.ui.main.previewtheme.PreviewThemeViewModel;
import com.telrotro.fonts.ui.main.setting.SettingViewModel;
import com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsViewModel;
import com.telrotro.fonts.ui.main.theme.ThemeViewModel;
import com.telrotro.fonts.ui.main.trykeyboard.TryKeyboardViewModel;
import com.telrotro.fonts.ui.onboard.OnBoardViewModel;
import com.telrotro.fonts.ui.policy.PolicyViewModel;
import com.telrotro.fonts.ui.splash.SplashViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Holds the AppModule and ApplicationContextModule instances that the SingletonCImpl constructor
   * takes as its two parameters.
   */
  public static final class Builder {
    public AppModule appModule;

    public ApplicationContextModule applicationContextModule;
  }

  /**
   * Builds the component for views attached to a fragment; the view must be set before build() is
   * called.
   */
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    public View view;

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
      // The view is only recorded here so that build() can check it; the component built below
      // keeps no state.
      this.view = view;
      return this;
    }

    @Override
    public final ViewWithFragmentComponent build() {
      // Throws IllegalStateException when view(...) was never called or was given null, so a
      // missing view fails at build time rather than later.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  /**
   * Builds the component for plain views; it follows the same rule as the fragment-view builder,
   * where build() fails unless a non-null view was set.
   */
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    public View view;

    @Override
    public final ViewComponentBuilder view(View view) {
      this.view = view;
      return this;
    }

    @Override
    public final ViewComponent build() {
      // Checks the view only; ViewCImpl has no fields, so the view is not passed on.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  /**
   * Builds a fragment component that keeps the same singleton, retained and activity components as
   * its parent, so fragment-level lookups reach the same shared instances.
   */
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    /**
     * The three parents come from ActivityCImpl.fragmentComponentBuilder(); only the fragment is
     * supplied later through fragment(...).
     */
    public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public final FragmentComponent build() {
      // Fails with IllegalStateException if fragment(...) was not called with a non-null fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment itself is not passed to FragmentCImpl; only the parent components are.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Builds the per-view-model component that holds one provider per view model class; it needs
   * both a SavedStateHandle and a ViewModelLifecycle before build().
   */
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle retainedLifecycle;

    /**
     * The retained component argument is accepted but not stored; view models here depend only on
     * singleton-scoped bindings.
     */
    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected right away with a NullPointerException, whereas a missing
      // lifecycle is only caught in build().
      Preconditions.checkNotNull(handle);
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle retainedLifecycle) {
      this.retainedLifecycle = retainedLifecycle;
      return this;
    }

    @Override
    public final ViewModelComponent build() {
      // Both requirements are checked before any provider is created, so a half-configured builder
      // throws IllegalStateException and produces no component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(retainedLifecycle, ViewModelLifecycle.class);
      ViewModelCImpl impl = new ViewModelCImpl();
      // Every SwitchingProvider gets the same singleton component, so every view model built
      // through this component draws on the same memoized repositories.
      SingletonCImpl singletonCImpl = this.singletonCImpl;
      // Each id must match the case of the same number in ViewModelCImpl.SwitchingProvider.get();
      // for example id 17 must stay MainViewModel, or the wrong class would be cast to T and fail
      // where it is used.
      impl.appLanguageViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 0);
      impl.backgroundViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 1);
      impl.colorViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 2);
      impl.cropViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 3);
      impl.customThemeViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 4);
      impl.editBackgroundViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 5);
      impl.editImageViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 6);
      impl.editTextViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 7);
      impl.effectViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 8);
      impl.emojiPagerViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 9);
      impl.emojiViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 10);
      impl.fontViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 11);
      impl.gradientViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 12);
      impl.imageMakerViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 13);
      impl.keyViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 14);
      impl.keyboardLanguageViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 15);
      impl.listImageViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 16);
      impl.mainViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 17);
      impl.onBoardViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 18);
      impl.policyViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 19);
      impl.previewThemeViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 20);
      impl.settingViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 21);
      impl.showMoreFontsViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 22);
      impl.soundViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 23);
      impl.splashViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 24);
      impl.subscriptionViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 25);
      impl.themeViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 26);
      // Ids run 0 through 27 with none missing, which is 28 providers, matching the expected sizes
      // of the two 28-entry maps in this file.
      impl.tryKeyboardViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonCImpl, 27);
      return impl;
    }
  }

  /**
   * Builds an activity component that shares the singleton and retained components it was created
   * from; an activity must be set before build().
   */
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public final ActivityComponent build() {
      // Throws IllegalStateException if activity(...) was skipped or given null; the activity is
      // not stored in ActivityCImpl.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * Builds the component that outlives configuration changes; the only input it requires is the
   * SavedStateHandleHolder.
   */
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
      // The holder is checked for presence but not passed to ActivityRetainedCImpl, which only
      // keeps the singleton reference.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds a service component; build() fails unless a non-null service was set, and the resulting
   * ServiceCImpl holds nothing.
   */
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    public Service service;

    @Override
    public final ServiceComponentBuilder service(Service service) {
      this.service = service;
      return this;
    }

    @Override
    public final ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
  }

  /**
   * Fragment-level component that delegates view model creation to its activity component.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      // Only the activity component is kept, because the view model factory lookup below is the
      // single thing that needs a parent.
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments get the same key set and view model builder logic as their activity, so a view
      // model class resolves identically in both.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder on every call; the view for it is supplied afterwards.
      return new ViewWithFragmentCBuilder();
    }
  }

  public static final class ViewCImpl extends App_HiltComponents.ViewC {
  }

  /**
   * Activity-level component that creates the Hilt view model factory and the builders for
   * fragment and view components.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Assigned in a field initializer, which runs before the constructor body, so self is already
     * this whenever fragmentComponentBuilder() passes it on.
     */
    public final ActivityCImpl self = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new factory is created on each call from the key map and a new ViewModelCBuilder;
      // nothing here caches it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder bound to the same singleton component; the caller must
      // then supply a SavedStateHandle and ViewModelLifecycle.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
      // Every known view model class name is marked as a Hilt view model key.
      Boolean value = Boolean.TRUE;
      // Keys are fully qualified class names as strings, so moving or renaming a view model class
      // means updating its string here and in getHiltViewModelMap to keep the two maps in step.
      ImmutableMap<String, Boolean> viewModelKeys = ImmutableMap.<String, Boolean>builderWithExpectedSize(28).put("com.telrotro.fonts.ui.applanguage.AppLanguageViewModel", value).put("com.telrotro.fonts.ui.main.customtheme.background.BackgroundViewModel", value).put("com.telrotro.fonts.ui.main.editimage.color.ColorViewModel", value).put("com.telrotro.fonts.ui.main.crop.CropViewModel", value).put("com.telrotro.fonts.ui.main.customtheme.CustomThemeViewModel", value).put("com.telrotro.fonts.ui.main.editimage.typebackground.EditBackgroundViewModel", value).put("com.telrotro.fonts.ui.main.editimage.EditImageViewModel", value).put("com.telrotro.fonts.ui.main.editimage.typetext.EditTextViewModel", value).put("com.telrotro.fonts.ui.main.customtheme.effect.EffectViewModel", value).put("com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerViewModel", value).put("com.telrotro.fonts.ui.main.emoji.EmojiViewModel", value).put("com.telrotro.fonts.ui.main.font.FontViewModel", value).put("com.telrotro.fonts.ui.main.editimage.gradient.GradientViewModel", value).put("com.telrotro.fonts.ui.main.imagemaker.ImageMakerViewModel", value).put("com.telrotro.fonts.ui.main.customtheme.key.KeyViewModel", value).put("com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageViewModel", value).put("com.telrotro.fonts.ui.main.listimage.ListImageViewModel", value).put("com.telrotro.fonts.ui.main.MainViewModel", value).put("com.telrotro.fonts.ui.onboard.OnBoardViewModel", value).put("com.telrotro.fonts.ui.policy.PolicyViewModel", value).put("com.telrotro.fonts.ui.main.previewtheme.PreviewThemeViewModel", value).put("com.telrotro.fonts.ui.main.setting.SettingViewModel", value).put("com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsViewModel", value).put("com.telrotro.fonts.ui.main.customtheme.sound.SoundViewModel", value).put("com.telrotro.fonts.ui.splash.SplashViewModel", value).put("com.telrotro.fonts.ui.ads.SubscriptionViewModel", value).put("com.telrotro.fonts.ui.main.theme.ThemeViewModel", value).put("com.telrotro.fonts.ui.main.trykeyboard.TryKeyboardViewModel", value).build();
      // Wraps the string-keyed map so callers can look it up with Class keys as the declared
      // return type requires.
      return LazyClassKeyMap.of(viewModelKeys);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      // Passing self makes fragments created from this activity reuse this activity's view model
      // factory through FragmentCImpl.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, self);
    }
  }

  /**
   * Holds one non-memoized provider per view model class, each filled in by
   * ViewModelCBuilder.build() before this component is returned.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Not wrapped in DoubleCheck, so each get() call on these providers builds a new view model
     * instance; any reuse across calls has to come from the caller.
     */
    public Provider<AppLanguageViewModel> appLanguageViewModelProvider;

    public Provider<BackgroundViewModel> backgroundViewModelProvider;

    public Provider<ColorViewModel> colorViewModelProvider;

    public Provider<CropViewModel> cropViewModelProvider;

    public Provider<CustomThemeViewModel> customThemeViewModelProvider;

    public Provider<EditBackgroundViewModel> editBackgroundViewModelProvider;

    public Provider<EditImageViewModel> editImageViewModelProvider;

    public Provider<EditTextViewModel> editTextViewModelProvider;

    public Provider<EffectViewModel> effectViewModelProvider;

    public Provider<EmojiPagerViewModel> emojiPagerViewModelProvider;

    public Provider<EmojiViewModel> emojiViewModelProvider;

    public Provider<FontViewModel> fontViewModelProvider;

    public Provider<GradientViewModel> gradientViewModelProvider;

    public Provider<ImageMakerViewModel> imageMakerViewModelProvider;

    public Provider<KeyViewModel> keyViewModelProvider;

    public Provider<KeyboardLanguageViewModel> keyboardLanguageViewModelProvider;

    public Provider<ListImageViewModel> listImageViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<OnBoardViewModel> onBoardViewModelProvider;

    public Provider<PolicyViewModel> policyViewModelProvider;

    public Provider<PreviewThemeViewModel> previewThemeViewModelProvider;

    public Provider<SettingViewModel> settingViewModelProvider;

    public Provider<ShowMoreFontsViewModel> showMoreFontsViewModelProvider;

    public Provider<SoundViewModel> soundViewModelProvider;

    public Provider<SplashViewModel> splashViewModelProvider;

    public Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    public Provider<ThemeViewModel> themeViewModelProvider;

    public Provider<TryKeyboardViewModel> tryKeyboardViewModelProvider;

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Each typed provider is cast through the raw Provider type because a Provider of a concrete
      // view model is not a Provider of ViewModel in Java generics; the string keys must match the
      // class names used in ActivityCImpl.getViewModelKeys().
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(28).put("com.telrotro.fonts.ui.applanguage.AppLanguageViewModel", ((Provider) appLanguageViewModelProvider)).put("com.telrotro.fonts.ui.main.customtheme.background.BackgroundViewModel", ((Provider) backgroundViewModelProvider)).put("com.telrotro.fonts.ui.main.editimage.color.ColorViewModel", ((Provider) colorViewModelProvider)).put("com.telrotro.fonts.ui.main.crop.CropViewModel", ((Provider) cropViewModelProvider)).put("com.telrotro.fonts.ui.main.customtheme.CustomThemeViewModel", ((Provider) customThemeViewModelProvider)).put("com.telrotro.fonts.ui.main.editimage.typebackground.EditBackgroundViewModel", ((Provider) editBackgroundViewModelProvider)).put("com.telrotro.fonts.ui.main.editimage.EditImageViewModel", ((Provider) editImageViewModelProvider)).put("com.telrotro.fonts.ui.main.editimage.typetext.EditTextViewModel", ((Provider) editTextViewModelProvider)).put("com.telrotro.fonts.ui.main.customtheme.effect.EffectViewModel", ((Provider) effectViewModelProvider)).put("com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerViewModel", ((Provider) emojiPagerViewModelProvider)).put("com.telrotro.fonts.ui.main.emoji.EmojiViewModel", ((Provider) emojiViewModelProvider)).put("com.telrotro.fonts.ui.main.font.FontViewModel", ((Provider) fontViewModelProvider)).put("com.telrotro.fonts.ui.main.editimage.gradient.GradientViewModel", ((Provider) gradientViewModelProvider)).put("com.telrotro.fonts.ui.main.imagemaker.ImageMakerViewModel", ((Provider) imageMakerViewModelProvider)).put("com.telrotro.fonts.ui.main.customtheme.key.KeyViewModel", ((Provider) keyViewModelProvider)).put("com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageViewModel", ((Provider) keyboardLanguageViewModelProvider)).put("com.telrotro.fonts.ui.main.listimage.ListImageViewModel", ((Provider) listImageViewModelProvider)).put("com.telrotro.fonts.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.telrotro.fonts.ui.onboard.OnBoardViewModel", ((Provider) onBoardViewModelProvider)).put("com.telrotro.fonts.ui.policy.PolicyViewModel", ((Provider) policyViewModelProvider)).put("com.telrotro.fonts.ui.main.previewtheme.PreviewThemeViewModel", ((Provider) previewThemeViewModelProvider)).put("com.telrotro.fonts.ui.main.setting.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsViewModel", ((Provider) showMoreFontsViewModelProvider)).put("com.telrotro.fonts.ui.main.customtheme.sound.SoundViewModel", ((Provider) soundViewModelProvider)).put("com.telrotro.fonts.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.telrotro.fonts.ui.ads.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider)).put("com.telrotro.fonts.ui.main.theme.ThemeViewModel", ((Provider) themeViewModelProvider)).put("com.telrotro.fonts.ui.main.trykeyboard.TryKeyboardViewModel", ((Provider) tryKeyboardViewModelProvider)).build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map: none of the view models above is registered for assisted creation
      // here.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves every view model binding: the id chosen at construction picks which branch
     * of get() runs, which avoids a separate provider class per view model.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        // Dependencies are fetched from the singleton component at call time, so a repository is
        // only created the first time a view model that needs it is requested.
        switch (id) {
          case 0: // com.telrotro.fonts.ui.applanguage.AppLanguageViewModel 
          return (T) new AppLanguageViewModel();

          case 1: // com.telrotro.fonts.ui.main.customtheme.background.BackgroundViewModel 
          // LoadDataLocal and BackgroundRepository come from memoized providers, so every
          // BackgroundViewModel shares the same two instances.
          return (T) new BackgroundViewModel(singletonCImpl.loadDataLocalProvider.get(), singletonCImpl.backgroundRepositoryProvider.get());

          case 2: // com.telrotro.fonts.ui.main.editimage.color.ColorViewModel 
          return (T) new ColorViewModel();

          case 3: // com.telrotro.fonts.ui.main.crop.CropViewModel 
          return (T) new CropViewModel();

          case 4: { // com.telrotro.fonts.ui.main.customtheme.CustomThemeViewModel 
            // Both repositories are fetched before the view model is constructed;
            // CustomThemeViewModel is filled by field assignment after its no-argument constructor
            // instead of through constructor parameters.
            ThemeRepository themeRepository = singletonCImpl.themeRepositoryProvider.get();
            ImageRepository imageRepository = singletonCImpl.imageRepositoryProvider.get();
            CustomThemeViewModel instance = new CustomThemeViewModel();
            // Three new LiveEvent objects are created per instance, so events posted by one
            // CustomThemeViewModel are never seen by another.
            instance.saveResult = new LiveEvent<>();
            instance.savedPath = new LiveEvent<>();
            instance.pendingNameEvent = new LiveEvent<>();
            // The repository fields are set last; code in the view model must not read them from
            // its constructor, where they are still unset.
            instance.themeRepository = themeRepository;
            instance.imageRepository = imageRepository;
            return (T) instance;
          }

          case 5: // com.telrotro.fonts.ui.main.editimage.typebackground.EditBackgroundViewModel 
          return (T) new EditBackgroundViewModel();

          case 6: { // com.telrotro.fonts.ui.main.editimage.EditImageViewModel 
            // The two MutableLiveData holders and two events are new for each instance and are not
            // shared between screens.
            return (T) new EditImageViewModel(singletonCImpl.imageRepositoryProvider.get());
          }

          case 7: // com.telrotro.fonts.ui.main.editimage.typetext.EditTextViewModel 
          return (T) new EditTextViewModel();

          case 8: // com.telrotro.fonts.ui.main.customtheme.effect.EffectViewModel 
          // EffectViewModel, KeyViewModel and SoundViewModel all receive the same single
          // LoadDataLocal instance from the singleton component.
          return (T) new EffectViewModel(singletonCImpl.loadDataLocalProvider.get());

          case 9: // com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerViewModel 
          return (T) new EmojiPagerViewModel();

          case 10: // com.telrotro.fonts.ui.main.emoji.EmojiViewModel 
          return (T) new EmojiViewModel();

          case 11: // com.telrotro.fonts.ui.main.font.FontViewModel 
          return (T) new FontViewModel();

          case 12: // com.telrotro.fonts.ui.main.editimage.gradient.GradientViewModel 
          return (T) new GradientViewModel();

          case 13: // com.telrotro.fonts.ui.main.imagemaker.ImageMakerViewModel 
          return (T) new ImageMakerViewModel();

          case 14: // com.telrotro.fonts.ui.main.customtheme.key.KeyViewModel 
          return (T) new KeyViewModel(singletonCImpl.loadDataLocalProvider.get());

          case 15: // com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageViewModel 
          return (T) new KeyboardLanguageViewModel();

          case 16: // com.telrotro.fonts.ui.main.listimage.ListImageViewModel 
          singletonCImpl.imageRepositoryProvider.get();
          return (T) new ListImageViewModel();

          case 17: // com.telrotro.fonts.ui.main.MainViewModel 
          // MainViewModel takes four shared repositories; the first request for it may build
          // ThemeDb, SharedPreferences and LoadDataLocal on the way, because several of those
          // repositories depend on them.
          return (T) new MainViewModel(singletonCImpl.themeRepositoryProvider.get(), singletonCImpl.fontFileRepositoryProvider.get(), singletonCImpl.imageRepositoryProvider.get(), singletonCImpl.backgroundRepositoryProvider.get());

          case 18: // com.telrotro.fonts.ui.onboard.OnBoardViewModel 
          return (T) new OnBoardViewModel();

          case 19: // com.telrotro.fonts.ui.policy.PolicyViewModel 
          return (T) new PolicyViewModel();

          case 20: // com.telrotro.fonts.ui.main.previewtheme.PreviewThemeViewModel 
          // PreviewThemeViewModel and ThemeViewModel get the same ThemeRepository, and so the same
          // ThemeDb, as MainViewModel.
          return (T) new PreviewThemeViewModel(singletonCImpl.themeRepositoryProvider.get());

          case 21: // com.telrotro.fonts.ui.main.setting.SettingViewModel 
          return (T) new SettingViewModel();

          case 22: // com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsViewModel 
          return (T) new ShowMoreFontsViewModel();

          case 23: // com.telrotro.fonts.ui.main.customtheme.sound.SoundViewModel 
          return (T) new SoundViewModel(singletonCImpl.loadDataLocalProvider.get());

          case 24: // com.telrotro.fonts.ui.splash.SplashViewModel 
          // SplashViewModel's ClipboardRepository is the same instance that SingletonCImpl.inject
          // hands to the App.
          return (T) new SplashViewModel(singletonCImpl.clipboardRepositoryProvider.get());

          case 25: // com.telrotro.fonts.ui.ads.SubscriptionViewModel 
          return (T) new SubscriptionViewModel();

          case 26: // com.telrotro.fonts.ui.main.theme.ThemeViewModel 
          return (T) new ThemeViewModel(singletonCImpl.themeRepositoryProvider.get());

          case 27: // com.telrotro.fonts.ui.main.trykeyboard.TryKeyboardViewModel 
          singletonCImpl.imageRepositoryProvider.get();
          return (T) new TryKeyboardViewModel();

          // Reached only if a provider was built with an id outside 0 through 27, which
          // ViewModelCBuilder.build() does not do; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that lives across configuration changes and owns one retained lifecycle for view
   * models created under it.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Like self in ActivityCImpl, this is set before the constructor body runs, so
     * activityComponentBuilder() always passes a non-null reference.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck memoizes the result, so getActivityRetainedLifecycle() returns the same
      // RetainedLifecycleImpl on every call for this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder each time, so each activity instance gets its own ActivityCImpl
      // while sharing this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has no id because this component binds only one thing; get() always creates a new
     * RetainedLifecycleImpl, and the DoubleCheck wrapper makes that happen once.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        return (T) new RetainedLifecycleImpl();
      }
    }
  }

  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
  }

  /**
   * Root component: holds the two modules and a memoized provider for every application-wide
   * object, and hands the same instances to the App, to child components and to view models.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    public final AppModule appModule;

    public final ApplicationContextModule applicationContextModule;

    /**
     * Initialized before the constructor body runs, so the SwitchingProviders created below
     * receive a non-null component reference.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Memoized provider for the default SharedPreferences, id 0; the shared preferences file is
     * opened once and reused by the App and several repositories.
     */
    public final Provider<SharedPreferences> sharedPreferences$app_ds_releaseProvider;

    public final Provider<LanguageRepository> languageRepositoryProvider;

    /**
     * Memoized ThemeDb, id 2; every repository that takes a database gets this one instance, so
     * there is a single database object per process.
     */
    public final Provider<ThemeDb> provideRoomDbProvider;

    public final Provider<EmojiRepository> emojiRepositoryProvider;

    public final Provider<UpdateApiRepository> updateApiRepositoryProvider;

    public final Provider<TranslateRepository> translateRepositoryProvider;

    public final Provider<ResourceRepository> resourceRepositoryProvider;

    public final Provider<ThemeRepository> themeRepositoryProvider;

    public final Provider<GifRepository> gifRepositoryProvider;

    public final Provider<ClipboardRepository> clipboardRepositoryProvider;

    public final Provider<FontRepository> fontRepositoryProvider;

    /**
     * The three network providers form a chain: ApiThemes (id 11) needs Retrofit (id 12), which
     * needs the OkHttpClient (id 13).
     */
    public final Provider<Retrofit> provideAppVersionRetrofitProvider;

    public final Provider<ApiThemes> providesAppVersionProvider;

    public final Provider<OkHttpClient> providesOkHttpClientAppVersionProvider;

    public final Provider<LoadDataLocal> loadDataLocalProvider;

    public final Provider<BackgroundRepository> backgroundRepositoryProvider;

    public final Provider<ImageRepository> imageRepositoryProvider;

    public final Provider<FontFileRepository> fontFileRepositoryProvider;

    public final Provider<ConfigRepository> configRepositoryProvider;

    /**
     * Both module parameters must be non-null where bindings use them: applicationContextModule
     * supplies the context for preferences, the database, the base URL and ConfigRepository, and
     * appModule supplies the database.
     */
    public SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Assignment order here does not need to follow dependency order, for example id 2 before id
      // 1 and ids 13, 12, 11 in reverse, because no get() runs until the constructor has finished
      // filling every field.
      this.sharedPreferences$app_ds_releaseProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 0));
      this.provideRoomDbProvider = DoubleCheck.provider(new SwitchingProvider<ThemeDb>(singletonCImpl, 2));
      this.languageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LanguageRepository>(singletonCImpl, 1));
      this.emojiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EmojiRepository>(singletonCImpl, 3));
      this.updateApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UpdateApiRepository>(singletonCImpl, 4));
      this.translateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TranslateRepository>(singletonCImpl, 5));
      this.themeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ThemeRepository>(singletonCImpl, 7));
      this.resourceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ResourceRepository>(singletonCImpl, 6));
      this.gifRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GifRepository>(singletonCImpl, 8));
      this.clipboardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ClipboardRepository>(singletonCImpl, 9));
      this.fontRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FontRepository>(singletonCImpl, 10));
      this.providesOkHttpClientAppVersionProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 13));
      this.provideAppVersionRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 12));
      this.providesAppVersionProvider = DoubleCheck.provider(new SwitchingProvider<ApiThemes>(singletonCImpl, 11));
      this.loadDataLocalProvider = DoubleCheck.provider(new SwitchingProvider<LoadDataLocal>(singletonCImpl, 14));
      this.backgroundRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BackgroundRepository>(singletonCImpl, 15));
      this.imageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ImageRepository>(singletonCImpl, 16));
      this.fontFileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FontFileRepository>(singletonCImpl, 17));
      this.configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepository>(singletonCImpl, 18));
    }

    /**
     * Each getter below returns its provider's memoized instance, so repeated calls and calls from
     * different entry points return the same object.
     */
    @Override
    public final ClipboardRepository getClipboardRepository() {
      return clipboardRepositoryProvider.get();
    }

    @Override
    public final TranslateRepository getTranslateRepository() {
      return translateRepositoryProvider.get();
    }

    @Override
    public final ResourceRepository getResourceRepository() {
      return resourceRepositoryProvider.get();
    }

    @Override
    public final LanguageRepository getLanguageRepository() {
      return languageRepositoryProvider.get();
    }

    @Override
    public final ThemeRepository getThemeRepository() {
      return themeRepositoryProvider.get();
    }

    @Override
    public final FontRepository getFontRepository() {
      return fontRepositoryProvider.get();
    }

    @Override
    public final EmojiRepository getEmojiRepository() {
      return emojiRepositoryProvider.get();
    }

    @Override
    public final void inject(App app) {
      // The App receives the same SharedPreferences and repository instances that the view models
      // are given.
      App_MembersInjector.injectLanguageRepository(app, languageRepositoryProvider.get());
      App_MembersInjector.injectMPrefs(app, sharedPreferences$app_ds_releaseProvider.get());
      App_MembersInjector.injectEmojiRepository(app, emojiRepositoryProvider.get());
      App_MembersInjector.injectTranslateRepository(app, translateRepositoryProvider.get());
      App_MembersInjector.injectResourceRepository(app, resourceRepositoryProvider.get());
      App_MembersInjector.injectGifRepository(app, gifRepositoryProvider.get());
      App_MembersInjector.injectClipboardRepository(app, clipboardRepositoryProvider.get());
      App_MembersInjector.injectFontRepository(app, fontRepositoryProvider.get());
    }

    @Override
    public final GifRepository getGifRepository() {
      return gifRepositoryProvider.get();
    }

    @Override
    public final ImmutableSet<Boolean> getDisableFragmentGetContextFix() {
      // An empty set is returned, so no value is supplied for the fragment getContext option here.
      return ImmutableSet.of();
    }

    @Override
    public final UpdateApiRepository getUpdateApiRepository() {
      return updateApiRepositoryProvider.get();
    }

    @Override
    public final ConfigRepository getConfigRepository() {
      return configRepositoryProvider.get();
    }

    @Override
    public final ApiThemes getApiThemes() {
      // The getter name differs from the field: providesAppVersionProvider holds ApiThemes, built
      // by case 11 from the theme Retrofit instance.
      return providesAppVersionProvider.get();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new retained builder sharing this singleton; it still needs a
      // SavedStateHandleHolder before build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder();
    }

    /**
     * One class serves every singleton binding: the id picks the branch of get(), and the
     * DoubleCheck wrappers in the constructor make each branch run at most once.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        // Each branch reads its dependencies through the singleton's memoized providers, so asking
        // for one binding can build several others first; for example id 15 may build ids 0, 2 and
        // 14.
        switch (id) {
          case 0: { // android.content.SharedPreferences 
            // The context from ApplicationContextModule is resolved to its Application so that the
            // preferences are tied to the process-wide context rather than to any activity.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
            // The preferences binding is declared non-null, so a null result is turned into a
            // NullPointerException with this message instead of being cached by DoubleCheck and
            // handed out.
            if (sharedPreferences == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return (T) sharedPreferences;
          }

          case 1: // com.telrotro.fonts.data.repository.LanguageRepository 
          // LanguageRepository takes the database first and the preferences second;
          // EmojiRepository and ClipboardRepository take them in the opposite order.
          return (T) new LanguageRepository(singletonCImpl.provideRoomDbProvider.get(), singletonCImpl.sharedPreferences$app_ds_releaseProvider.get());

          case 2: // com.telrotro.fonts.data.local.ThemeDb 
          // The database is built by AppModule from the Application, so it does not keep a
          // shorter-lived context alive.
          return (T) AppModule_ProvideRoomDbFactory.provideRoomDb(singletonCImpl.appModule, Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 3: // com.telrotro.fonts.data.repository.EmojiRepository 
          return (T) new EmojiRepository(singletonCImpl.sharedPreferences$app_ds_releaseProvider.get(), singletonCImpl.provideRoomDbProvider.get());

          case 4: // com.telrotro.fonts.data.repository.UpdateApiRepository 
          return (T) new UpdateApiRepository(singletonCImpl.provideRoomDbProvider.get());

          case 5: // com.telrotro.fonts.data.repository.TranslateRepository 
          return (T) new TranslateRepository();

          case 6: // com.telrotro.fonts.data.repository.ResourceRepository 
          // ResourceRepository depends on ThemeRepository rather than on the database directly, so
          // building it first builds ThemeRepository and ThemeDb.
          return (T) new ResourceRepository(singletonCImpl.themeRepositoryProvider.get());

          case 7: // com.telrotro.fonts.data.repository.ThemeRepository 
          return (T) new ThemeRepository(singletonCImpl.provideRoomDbProvider.get());

          case 8: // com.telrotro.fonts.data.repository.GifRepository 
          return (T) new GifRepository();

          case 9: // com.telrotro.fonts.data.repository.ClipboardRepository 
          return (T) new ClipboardRepository(singletonCImpl.sharedPreferences$app_ds_releaseProvider.get(), singletonCImpl.provideRoomDbProvider.get());

          case 10: // com.telrotro.fonts.data.repository.FontRepository 
          return (T) new FontRepository(singletonCImpl.provideRoomDbProvider.get());

          case 11: { // com.telrotro.fonts.data.remote.loadthemes.ApiThemes 
            // ApiThemes is an interface implemented through Retrofit.create; building it forces
            // creation of the Retrofit instance and its OkHttpClient.
            ApiThemes apiThemes = singletonCImpl.provideAppVersionRetrofitProvider.get().create(ApiThemes.class);
            if (apiThemes == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return (T) apiThemes;
          }

          case 12: { // retrofit2.Retrofit 
            OkHttpClient client = singletonCImpl.providesOkHttpClientAppVersionProvider.get();
            // The base URL is read from the R.string.url_themes resource through
            // RetrofitClient.baseUrl; responses are parsed with Gson, and calls can return RxJava
            // 3 types, as set by the two factories.
            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.baseUrl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), R.string.url_themes))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).client(client).build();
            // Retrofit.Builder.build() does not return null, so in practice this check never
            // throws; an invalid base URL fails inside build() instead.
            if (retrofit == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return (T) retrofit;
          }

          case 13: // okhttp3.OkHttpClient 
          // The OkHttpClient comes from a static factory method with no arguments, so nothing from
          // this component affects its configuration.
          return (T) NetworkModule_ProvidesOkHttpClientAppVersionFactory.providesOkHttpClientAppVersion();

          case 14: // com.telrotro.fonts.data.repository.LoadDataLocal 
          return (T) new LoadDataLocal();

          case 15: // com.telrotro.fonts.data.repository.BackgroundRepository 
          // BackgroundRepository depends on three shared singletons, the preferences, the database
          // and LoadDataLocal, so its first request can create all three.
          return (T) new BackgroundRepository(singletonCImpl.sharedPreferences$app_ds_releaseProvider.get(), singletonCImpl.provideRoomDbProvider.get(), singletonCImpl.loadDataLocalProvider.get());

          case 16: // com.telrotro.fonts.data.repository.ImageRepository 
          return (T) new ImageRepository(singletonCImpl.provideRoomDbProvider.get());

          case 17: // com.telrotro.fonts.data.repository.FontFileRepository 
          return (T) new FontFileRepository();

          case 18: // com.telrotro.fonts.data.repository.ConfigRepository 
          // ConfigRepository takes the plain context from ApplicationContextModule, not the
          // Application that the database and preferences cases use.
          return (T) new ConfigRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideRoomDbProvider.get());

          // Reached only for an id outside 0 through 18, none of which the constructor creates;
          // the AssertionError reports the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
