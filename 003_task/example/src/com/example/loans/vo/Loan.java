/*
 * Holds only private fields, with no constructor or accessors; the List<Payment> field links the
 * nested Payment class to the loan, and each class keeps its own serialVersionUID.
 */
package com.example.loans.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Example value object that cairngen-flexvo turns into Loan.as and Payment.as
 */
public class Loan implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String borrower;
	private BigDecimal amount;
	private Date granted;
	private List<Payment> payments;

	public static class Payment implements Serializable {
		private static final long serialVersionUID = 1L;

		private Date paid;
		private double amount;
	}
}
