/*
 * Holds a plan's name and enabled flag; the flag is a primitive boolean, so it is false until set.
 */
package br.com.gallavo.tester.struts;

/**
 * The TestPlan node of a JMeter plan.
 */
public class TesterTestPlan {
	private String name;
	private boolean enabled;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
