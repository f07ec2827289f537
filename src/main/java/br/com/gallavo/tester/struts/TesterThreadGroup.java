/*
 * Holds a thread group's name, enabled flag and owning plan; enabled is a Boolean, so unlike the
 * plan's flag it is null until set.
 */
package br.com.gallavo.tester.struts;

/**
 * One ThreadGroup of a test plan.
 */
public class TesterThreadGroup {
	private String name;
	private Boolean enabled;
	private TesterTestPlan testPlan;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public TesterTestPlan getTestPlan() {
		return testPlan;
	}

	public void setTestPlan(TesterTestPlan testPlan) {
		this.testPlan = testPlan;
	}
}
