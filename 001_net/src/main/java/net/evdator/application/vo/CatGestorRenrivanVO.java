/*
 * Holds one catalog entry: a removal marker, an identifier, a numRenrivan value and two dates. All
 * of them are set either through the five-argument constructor or one by one.
 */
package net.evdator.application.vo;

import java.io.Serializable;
import java.util.Date;

public class CatGestorRenrivanVO implements Serializable {

		private String eliminado;
		private Integer idCatGestorRenrivan;
		private Integer numRenrivan;
		/**
		 * fechaAlta and fechaBaja are independent: nothing checks that one precedes the other, and
		 * either may be null. Both are kept as the caller's Date objects, so later changes to
		 * those objects show through the getters.
		 */
		private Date fechaAlta;
		private Date fechaBaja;
		public CatGestorRenrivanVO() {
			super();
		}
		public CatGestorRenrivanVO(String eliminado, Integer idCatGestorRenrivan,
				Integer numRenrivan, Date fechaAlta, Date fechaBaja) {
			super();
			this.eliminado = eliminado;
			this.idCatGestorRenrivan = idCatGestorRenrivan;
			this.numRenrivan = numRenrivan;
			this.fechaAlta = fechaAlta;
			this.fechaBaja = fechaBaja;
		}
		public String getEliminado() {
			return eliminado;
		}
		public void setEliminado(String eliminado) {
			this.eliminado = eliminado;
		}
		public Integer getIdCatGestorRenrivan() {
			return idCatGestorRenrivan;
		}
		public void setIdCatGestorRenrivan(Integer idCatGestorRenrivan) {
			this.idCatGestorRenrivan = idCatGestorRenrivan;
		}
		public Integer getNumRenrivan() {
			return numRenrivan;
		}
		public void setNumRenrivan(Integer numRenrivan) {
			this.numRenrivan = numRenrivan;
		}
		public Date getFechaAlta() {
			return fechaAlta;
		}
		public void setFechaAlta(Date fechaAlta) {
			this.fechaAlta = fechaAlta;
		}
		public Date getFechaBaja() {
			return fechaBaja;
		}
		public void setFechaBaja(Date fechaBaja) {
			this.fechaBaja = fechaBaja;
		}

		
}
