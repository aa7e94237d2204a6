/*
 * Declares an empty final class with no fields or methods.
 */
package com.dradebex.app.net;

public final class NetworkUtils$$ExternalSyntheticBackport0 {}
