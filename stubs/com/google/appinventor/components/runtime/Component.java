// Stand-in for App Inventor's Component: the interface every component and screen implements.
package com.google.appinventor.components.runtime;

public interface Component
{
}
