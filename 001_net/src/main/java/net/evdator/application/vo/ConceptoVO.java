/*
 * Plain container for ten numbered Double amounts, concepto1 through concepto10, each with its own
 * getter and setter and no link to the others. The fields are boxed, so an unset amount reads as
 * null rather than 0, and any caller that adds them up must handle null before unboxing. It does
 * not implement Serializable, so Java serialization of it fails.
 */
package net.evdator.application.vo;

public class ConceptoVO {

	/**
	 * All ten fields share one shape: no default value, no validation and no derived total.
	 */
	private Double concepto1;
	private Double concepto2;
	private Double concepto3;
	private Double concepto4;
	private Double concepto5;
	private Double concepto6;
	private Double concepto7;
	private Double concepto8;
	private Double concepto9;
	private Double concepto10;

	public Double getConcepto1() {
		return concepto1;
	}

	public void setConcepto1(Double concepto1) {
		this.concepto1 = concepto1;
	}

	public Double getConcepto2() {
		return concepto2;
	}

	public void setConcepto2(Double concepto2) {
		this.concepto2 = concepto2;
	}

	public Double getConcepto3() {
		return concepto3;
	}

	public void setConcepto3(Double concepto3) {
		this.concepto3 = concepto3;
	}

	public Double getConcepto4() {
		return concepto4;
	}

	public void setConcepto4(Double concepto4) {
		this.concepto4 = concepto4;
	}

	public Double getConcepto5() {
		return concepto5;
	}

	public void setConcepto5(Double concepto5) {
		this.concepto5 = concepto5;
	}

	public Double getConcepto6() {
		return concepto6;
	}

	public void setConcepto6(Double concepto6) {
		this.concepto6 = concepto6;
	}

	public Double getConcepto7() {
		return concepto7;
	}

	public void setConcepto7(Double concepto7) {
		this.concepto7 = concepto7;
	}

	public Double getConcepto8() {
		return concepto8;
	}

	public void setConcepto8(Double concepto8) {
		this.concepto8 = concepto8;
	}

	public Double getConcepto9() {
		return concepto9;
	}

	public void setConcepto9(Double concepto9) {
		this.concepto9 = concepto9;
	}

	public Double getConcepto10() {
		return concepto10;
	}

	public void setConcepto10(Double concepto10) {
		this.concepto10 = concepto10;
	}

}
