/*
 * Holds one catalog entry: an Integer identifier plus five String values, all stored as given. The
 * two filling constructors differ only in whether idCatEntidadFed is set. The no-argument
 * constructor leaves everything null for setter-based filling.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatDelegacionVO implements Serializable {

		private String eliminado;
		private Integer idCatDelegacion;
		private String descripcion;
		/**
		 * cuentaBanco and radicacionAutomatica are plain Strings kept exactly as passed. No format
		 * or allowed-value check is made on them here.
		 */
		private String cuentaBanco;
		private String radicacionAutomatica;
		private String idCatEntidadFed;
		
		public CatDelegacionVO() {
			super();
		}
		
		/**
		 * In the six-argument form, the last parameter (named catEntidadFed) is stored in
		 * idCatEntidadFed. Its position after radicacionAutomatica means that two adjacent Strings
		 * can be swapped without a compile error.
		 */
		public CatDelegacionVO(String eliminado, Integer idCatDelegacion,
				String descripcion, String cuentaBanco,
				String radicacionAutomatica, String catEntidadFed) {
			super();
			this.eliminado = eliminado;
			this.idCatDelegacion = idCatDelegacion;
			this.descripcion = descripcion;
			this.cuentaBanco = cuentaBanco;
			this.radicacionAutomatica = radicacionAutomatica;
			this.idCatEntidadFed = catEntidadFed;
		}

		/**
		 * The five-argument form leaves idCatEntidadFed null. getIdCatEntidadFed returns null
		 * until setIdCatEntidadFed is called afterwards.
		 */
		public CatDelegacionVO(String eliminado, Integer idCatDelegacion,
				String descripcion, String cuentaBanco,
				String radicacionAutomatica) {
			super();
			this.eliminado = eliminado;
			this.idCatDelegacion = idCatDelegacion;
			this.descripcion = descripcion;
			this.cuentaBanco = cuentaBanco;
			this.radicacionAutomatica = radicacionAutomatica;
		}

		public String getEliminado() {
			return eliminado;
		}
		public void setEliminado(String eliminado) {
			this.eliminado = eliminado;
		}
		public Integer getIdCatDelegacion() {
			return idCatDelegacion;
		}
		public void setIdCatDelegacion(Integer idCatDelegacion) {
			this.idCatDelegacion = idCatDelegacion;
		}
		public String getDescripcion() {
			return descripcion;
		}
		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}
		public String getCuentaBanco() {
			return cuentaBanco;
		}
		public void setCuentaBanco(String cuentaBanco) {
			this.cuentaBanco = cuentaBanco;
		}
		public String getRadicacionAutomatica() {
			return radicacionAutomatica;
		}
		public void setRadicacionAutomatica(String radicacionAutomatica) {
			this.radicacionAutomatica = radicacionAutomatica;
		}

		public String getIdCatEntidadFed() {
			return idCatEntidadFed;
		}

		public void setIdCatEntidadFed(String idCatEntidadFed) {
			this.idCatEntidadFed = idCatEntidadFed;
		}
		
		
}
