/*
 * Holds one catalog entry made of three Strings and two Integer identifiers, all optional and
 * unchecked. It is filled either by the five-argument constructor or through the setters after the
 * no-argument constructor.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatEstatusPresVO implements Serializable {

		/**
		 * estatusOtorgamiento and eliminado are Strings stored as given, and they are the first
		 * two constructor arguments, so swapping them at a call site compiles silently.
		 */
		private String estatusOtorgamiento;
		private String eliminado;
		private String descripcionEstatus;
		/**
		 * idEstatusPres and idCatEstatusPres are separate fields, and nothing keeps them equal or
		 * related. The constructor takes them in this order, so passing them swapped is not
		 * caught.
		 */
		private Integer idEstatusPres;
		private Integer idCatEstatusPres;
		
		public CatEstatusPresVO() {
			super();
		}
		
		public CatEstatusPresVO(String estatusOtorgamiento, String eliminado,
				String descripcionEstatus, Integer idEstatusPres,
				Integer idCatEstatusPres) {
			super();
			this.estatusOtorgamiento = estatusOtorgamiento;
			this.eliminado = eliminado;
			this.descripcionEstatus = descripcionEstatus;
			this.idEstatusPres = idEstatusPres;
			this.idCatEstatusPres = idCatEstatusPres;
		}

		public String getEstatusOtorgamiento() {
			return estatusOtorgamiento;
		}
		public void setEstatusOtorgamiento(String estatusOtorgamiento) {
			this.estatusOtorgamiento = estatusOtorgamiento;
		}
		public String getEliminado() {
			return eliminado;
		}
		public void setEliminado(String eliminado) {
			this.eliminado = eliminado;
		}
		public String getDescripcionEstatus() {
			return descripcionEstatus;
		}
		public void setDescripcionEstatus(String descripcionEstatus) {
			this.descripcionEstatus = descripcionEstatus;
		}
		public Integer getIdEstatusPres() {
			return idEstatusPres;
		}
		public void setIdEstatusPres(Integer idEstatusPres) {
			this.idEstatusPres = idEstatusPres;
		}
		public Integer getIdCatEstatusPres() {
			return idCatEstatusPres;
		}
		public void setIdCatEstatusPres(Integer idCatEstatusPres) {
			this.idCatEstatusPres = idCatEstatusPres;
		}
		
		
}
