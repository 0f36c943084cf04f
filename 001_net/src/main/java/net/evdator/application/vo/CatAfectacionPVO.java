/*
 * Holds one catalog entry made of an identifier, a description, a removal marker and an Integer
 * distribution value, all stored unchecked. Either construct it empty and use the setters, or pass
 * all four values to the full constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatAfectacionPVO implements Serializable {

	
		private String eliminado;
		/**
		 * This is an Integer rather than an int, so an unset value reads as null. Unboxing it into
		 * an int throws NullPointerException.
		 */
		private Integer distribucionPoblacional;
		private String descripcion;
		private Integer idCatAfectacionP;
		
		public CatAfectacionPVO() {
			super();
		}
		
		/**
		 * The two Integer parameters sit at opposite ends of the list, but the two Strings
		 * (eliminado and descripcion) can be swapped at a call site without a compile error.
		 */
		public CatAfectacionPVO(String eliminado, Integer distribucionPoblacional,
				String descripcion, Integer idCatAfectacionP) {
			super();
			this.eliminado = eliminado;
			this.distribucionPoblacional = distribucionPoblacional;
			this.descripcion = descripcion;
			this.idCatAfectacionP = idCatAfectacionP;
		}
		
		public String getEliminado() {
			return eliminado;
		}
		public void setEliminado(String eliminado) {
			this.eliminado = eliminado;
		}
		public Integer getDistribucionPoblacional() {
			return distribucionPoblacional;
		}
		public void setDistribucionPoblacional(Integer distribucionPoblacional) {
			this.distribucionPoblacional = distribucionPoblacional;
		}
		public String getDescripcion() {
			return descripcion;
		}
		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}
		public Integer getIdCatAfectacionP() {
			return idCatAfectacionP;
		}
		public void setIdCatAfectacionP(Integer idCatAfectacionP) {
			this.idCatAfectacionP = idCatAfectacionP;
		}

		
		
}
