/*
 * Empty entry-point interface installed in the activity component; the base class casts its
 * generated component to this type inside inject().
 */
package com.telrotro.fonts.ui.keyboard_language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = KeyboardLanguageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KeyboardLanguageActivity_GeneratedInjector {
}
