/*
 * Holds one catalog entry with an Integer identifier, a description and a cargoReservaGarantia
 * value, all stored unchecked.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatMotCanPresVO  implements Serializable {
		
		private String descripcion;
		private String cargoReservaGarantia;
		private Integer idCatMotCanPres;
		
		public CatMotCanPresVO() {
			super();
		}
		
		/**
		 * The constructor takes the two Strings first and the identifier last. descripcion and
		 * cargoReservaGarantia are both Strings, so swapping them at a call site compiles and
		 * stores each in the other's field, and only the Integer identifier is protected by its
		 * type.
		 */
		public CatMotCanPresVO(String descripcion,
				String cargoReservaGarantia, Integer idCatMotCanPres) {
			super();
			this.descripcion = descripcion;
			this.cargoReservaGarantia = cargoReservaGarantia;
			this.idCatMotCanPres = idCatMotCanPres;
		}

		public String getDescripcion() {
			return descripcion;
		}
		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}
		public String getCargoReservaGarantia() {
			return cargoReservaGarantia;
		}
		public void setCargoReservaGarantia(String cargoReservaGarantia) {
			this.cargoReservaGarantia = cargoReservaGarantia;
		}
		public Integer getIdCatMotCanPres() {
			return idCatMotCanPres;
		}
		public void setIdCatMotCanPres(Integer idCatMotCanPres) {
			this.idCatMotCanPres = idCatMotCanPres;
		}
		
		
		
}
