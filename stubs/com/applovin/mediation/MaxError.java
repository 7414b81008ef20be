// Stand-in for the AppLovin MAX SDK (an ad service no registry here serves): only the members
// this app calls.
package com.applovin.mediation;

public interface MaxError {
}
