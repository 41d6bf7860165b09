package com.telrotro.fonts;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

/** A class with entry point dependency information. */
@ComponentTreeDeps
public final class App_ComponentTreeDeps {

}
