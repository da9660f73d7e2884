/*
 * Receiver that inherits all of its behaviour unchanged from MeizuPushReceiver.
 */
package net.fennelin;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
