/*
 * Holds one status catalog entry as a String identifier and a description, both optional and
 * unchecked.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatEstatusVO implements Serializable {

		/**
		 * The identifier is a String, so equality checks on it need equals rather than ==, and a
		 * number and its text form are different values.
		 */
		private String idCatEstatus;
		private String descripcion;
		
		public CatEstatusVO() {
			super();
		}
		
		public CatEstatusVO(String idCatEstatus, String descripcion) {
			super();
			this.idCatEstatus = idCatEstatus;
			this.descripcion = descripcion;
		}

		public String getIdCatEstatus() {
			return idCatEstatus;
		}
		public void setIdCatEstatus(String idCatEstatus) {
			this.idCatEstatus = idCatEstatus;
		}
		public String getDescripcion() {
			return descripcion;
		}
		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}
		
}
