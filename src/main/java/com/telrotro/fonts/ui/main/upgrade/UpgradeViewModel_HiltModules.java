package com.telrotro.fonts.ui.main.upgrade;

/**
 * The key module of UpgradeViewModel: UpgradeViewModel_HiltModules_KeyModule_ProvideFactory hands
 * out the view model's key string from here.
 */
public final class UpgradeViewModel_HiltModules {
  public static final class KeyModule {
    public static String provide() {
      return "com.telrotro.fonts.ui.main.upgrade.UpgradeViewModel";
    }
  }
}
