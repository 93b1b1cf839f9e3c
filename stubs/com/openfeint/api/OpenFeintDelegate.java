// Stand-in for the OpenFeint social service: the game's delegate, nothing to override.
package com.openfeint.api;

public abstract class OpenFeintDelegate
{
}
