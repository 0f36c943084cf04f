/*
 * Holds one catalog entry, an Integer identifier and a description, settable through the
 * two-argument constructor or the setters with no validation.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatModalidadVO implements Serializable {

		/**
		 * This is an Integer, so a bean built with the no-argument constructor returns null here
		 * until the value is set.
		 */
		private Integer idCatModalidad;
		private String descripcion;
		public CatModalidadVO() {
			super();
		}
		
		public CatModalidadVO(Integer idCatModalidad, String descripcion) {
			super();
			this.idCatModalidad = idCatModalidad;
			this.descripcion = descripcion;
		}
		
		public Integer getIdCatModalidad() {
			return idCatModalidad;
		}
		public void setIdCatModalidad(Integer idCatModalidad) {
			this.idCatModalidad = idCatModalidad;
		}
		public String getDescripcion() {
			return descripcion;
		}
		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}
		
		
}
