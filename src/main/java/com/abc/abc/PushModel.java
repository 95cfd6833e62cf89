/*
 * Immutable holder for a push's task and message ids; either is null when its broadcast extra was
 * missing.
 */
package com.abc.abc;

public class PushModel {
	private final String taskid;
	private final String messageid;

	public PushModel(String taskid, String messageid) {
		this.taskid = taskid;
		this.messageid = messageid;
	}

	public String getTaskid() {
		return taskid;
	}

	public String getMessageid() {
		return messageid;
	}
}
