/*
 * Attaches a child's cancellation to a job. A cancellation reported by the child goes to the
 * handle's cancelParent. This node's own cancellation is passed to the job's cancelFromChild.
 */
package unnamed;

public final class ChildJobNode extends JobNode implements ChildHandle {
	public final JobSupport job;

	public ChildJobNode(JobSupport onCancelling) {
		this.job = onCancelling;
	}

	@Override
	public final boolean childCancelled(Throwable cause) {
		return handle().cancelParent(cause);
	}

	@Override
	public final ParentJob getParent() {
		return handle();
	}

	@Override
	public final boolean isTransparent() {
		// Always true, whatever the node's state.
		return true;
	}

	@Override
	public final void onCancellation(Throwable cause) {
		this.job.cancelFromChild(handle());
	}
}
