/* Stand-in for the StartApp ad SDK, an ad service that is not served: see README. */
package com.startapp.android.publish;

/** An ad that a listener is told about. */
public class Ad {
}
