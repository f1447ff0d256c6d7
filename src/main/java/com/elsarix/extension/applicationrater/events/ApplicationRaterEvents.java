/*
 * Status codes sent to the host. The tests expect one code for each dialog shown and one for each
 * choice made.
 */
package com.elsarix.extension.applicationrater.events;

public class ApplicationRaterEvents
{
	public static final String DIALOG_DISPLAYED = "DIALOG_DISPLAYED";
	public static final String ACTION_RATE = "ACTION_RATE";
	public static final String ACTION_LATER = "ACTION_LATER";
	public static final String ACTION_DECLINE = "ACTION_DECLINE";
}
