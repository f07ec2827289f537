/*
 * Mutable record of one network interface on a TesterHost, implementing the util package's
 * TesterInterface. It stores a description, a comment, speed, an operational status code, an
 * index, the MTU, a physical address, in and out octet and discard counters, and two flags that
 * select in- or out-octet monitoring. Every field uses a wrapper type, so null means not set, and
 * the getters return values unchanged, with no defaults.
 */
package br.com.gallavo.tester.struts;

public class TesterInterface implements br.com.gallavo.tester.util.TesterInterface{
	private int id;
	private TesterHost host;

	private String description;
	private String comment;
	private Long speed;

    /**
     * The status is kept as the raw integer code it was given and is not mapped to any enum.
     */
    private Integer operStatus;

	/**
	 * The flags are Boolean objects read through isX methods, so a caller that unboxes an unset
	 * flag into a boolean gets a NullPointerException.
	 */
	private Boolean monitorInOctets;
	private Boolean monitorOutOctets;

	private Integer index;
	private Integer mtu;
	private String physicalAddress;
	/**
	 * The counters are stored as given; nothing here computes deltas or rates between readings.
	 */
	private Long inOct;
	private Long outOct;
	private Long inDiscards;
	private Long outDiscards;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public TesterHost getHost() {
		return host;
	}

	public void setHost(TesterHost host) {
		this.host = host;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Long getSpeed() {
		return speed;
	}

	public void setSpeed(Long speed) {
		this.speed = speed;
	}

	public Integer getOperStatus() {
		return operStatus;
	}

	public void setOperStatus(Integer operStatus) {
		this.operStatus = operStatus;
	}

	public Boolean isMonitorInOctets() {
		return monitorInOctets;
	}

	public void setMonitorInOctets(Boolean monitorInOctets) {
		this.monitorInOctets = monitorInOctets;
	}

	public Boolean isMonitorOutOctets() {
		return monitorOutOctets;
	}

	public void setMonitorOutOctets(Boolean monitorOutOctets) {
		this.monitorOutOctets = monitorOutOctets;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getMtu() {
		return mtu;
	}

	public void setMtu(Integer mtu) {
		this.mtu = mtu;
	}

	public String getPhysicalAddress() {
		return physicalAddress;
	}

	public void setPhysicalAddress(String physicalAddress) {
		this.physicalAddress = physicalAddress;
	}

	public Long getInOct() {
		return inOct;
	}

	public void setInOct(Long inOct) {
		this.inOct = inOct;
	}

	public Long getOutOct() {
		return outOct;
	}

	public void setOutOct(Long outOct) {
		this.outOct = outOct;
	}

	public Long getInDiscards() {
		return inDiscards;
	}

	public void setInDiscards(Long inDiscards) {
		this.inDiscards = inDiscards;
	}

	public Long getOutDiscards() {
		return outDiscards;
	}

	public void setOutDiscards(Long outDiscards) {
		this.outDiscards = outDiscards;
	}

}
