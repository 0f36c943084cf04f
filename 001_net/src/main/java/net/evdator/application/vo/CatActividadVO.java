/*
 * Holds one activity catalog entry as a mutable bean with four independently settable values and
 * no validation. The no-argument constructor leaves every field null, and the four-argument
 * constructor fills them all at once.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatActividadVO implements Serializable {

	
		private String eliminado;
		private String tipoActividad;
		private String descripcion;
		private Integer idCatActividad;
		
		public CatActividadVO() {
			super();
		}
		
		/**
		 * Arguments are positional and the first three are all Strings. Swapping eliminado,
		 * tipoActividad or descripcion at a call site still compiles and stores each value in the
		 * wrong field.
		 */
		public CatActividadVO(String eliminado, String tipoActividad,
				String descripcion, Integer idCatActividad) {
			super();
			this.eliminado = eliminado;
			this.tipoActividad = tipoActividad;
			this.descripcion = descripcion;
			this.idCatActividad = idCatActividad;
		}

		public String getEliminado() {
			return eliminado;
		}
		public void setEliminado(String eliminado) {
			this.eliminado = eliminado;
		}
		public String getTipoActividad() {
			return tipoActividad;
		}
		public void setTipoActividad(String tipoActividad) {
			this.tipoActividad = tipoActividad;
		}
		public String getDescripcion() {
			return descripcion;
		}
		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}
		public Integer getIdCatActividad() {
			return idCatActividad;
		}
		public void setIdCatActividad(Integer idCatActividad) {
			this.idCatActividad = idCatActividad;
		}

		
		
		
		
}
