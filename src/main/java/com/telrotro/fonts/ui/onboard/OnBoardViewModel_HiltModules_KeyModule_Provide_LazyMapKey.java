package com.telrotro.fonts.ui.onboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class OnBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
}
