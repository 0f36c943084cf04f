/*
 * Two-part key made of a String idCatPagaduria and an Integer idCatRamo, with value-based equals
 * and hashCode so that instances with equal parts match each other in comparisons and hash-based
 * collections.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatPagaduriaIdVO implements Serializable{
	private static final long serialVersionUID = 2677153253113885283L;
	private String idCatPagaduria;
	private Integer idCatRamo;
	
	public CatPagaduriaIdVO() {
		
	}
	
	public CatPagaduriaIdVO(String idCatPagaduria, Integer idCatRamo) {
		this.idCatPagaduria = idCatPagaduria;
		this.idCatRamo = idCatRamo;
	}

	public String getIdCatPagaduria() {
		return idCatPagaduria;
	}

	public void setIdCatPagaduria(String idCatPagaduria) {
		this.idCatPagaduria = idCatPagaduria;
	}

	public Integer getIdCatRamo() {
		return idCatRamo;
	}

	public void setIdCatRamo(Integer idCatRamo) {
		this.idCatRamo = idCatRamo;
	}

	/**
	 * @see java.lang.Object.equals(Object)
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CatPagaduriaIdVO))
			return false;
		CatPagaduriaIdVO castOther = (CatPagaduriaIdVO) other;

		// Each part matches when both sides are null or the same reference, or when both are
		// non-null and equals agrees; both parts must match for the result to be true.
		return ((this.getIdCatPagaduria() == castOther.getIdCatPagaduria()) || (this
				.getIdCatPagaduria() != null
				&& castOther.getIdCatPagaduria() != null && this
				.getIdCatPagaduria().equals(castOther.getIdCatPagaduria())))
				&& ((this.getIdCatRamo() == castOther.getIdCatRamo()) || (this
						.getIdCatRamo() != null
						&& castOther.getIdCatRamo() != null && this
						.getIdCatRamo().equals(castOther.getIdCatRamo())));
	}

	/**
	 * @see java.lang.Object.hashCode()
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// Folds each part in with the 17/37 scheme, counting a null part as 0; for example a null
		// idCatPagaduria and idCatRamo 5 give 37*17 + 0 = 629, then 37*629 + 5 = 23278.
		result = 37 * result
				+ (getIdCatPagaduria() == null ? 0 : this.getIdCatPagaduria()
						.hashCode());
		result = 37 * result
				+ (getIdCatRamo() == null ? 0 : this.getIdCatRamo().hashCode());
		return result;
	}
}//class
