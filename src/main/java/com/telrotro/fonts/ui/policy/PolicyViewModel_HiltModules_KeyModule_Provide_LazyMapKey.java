package com.telrotro.fonts.ui.policy;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PolicyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
}
