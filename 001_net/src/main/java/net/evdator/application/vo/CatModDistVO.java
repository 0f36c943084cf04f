/*
 * Holds one catalog entry with two Integer identifiers and a description.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatModDistVO implements Serializable {

		private Integer idCatModDist;
		/**
		 * idModCatDist is a separate field from idCatModDist despite the near-identical name. The
		 * constructor takes idCatModDist first, and since both are Integer, a swapped call
		 * compiles without warning.
		 */
		private Integer idModCatDist;
		private String descripcion;
		
		public CatModDistVO() {
			super();
		}
		
		public CatModDistVO(Integer idCatModDist, Integer idModCatDist,
				String descripcion) {
			super();
			this.idCatModDist = idCatModDist;
			this.idModCatDist = idModCatDist;
			this.descripcion = descripcion;
		}

		public Integer getIdCatModDist() {
			return idCatModDist;
		}
		public void setIdCatModDist(Integer idCatModDist) {
			this.idCatModDist = idCatModDist;
		}
		public Integer getIdModCatDist() {
			return idModCatDist;
		}
		public void setIdModCatDist(Integer idModCatDist) {
			this.idModCatDist = idModCatDist;
		}
		public String getDescripcion() {
			return descripcion;
		}
		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}
		
		
		
}
