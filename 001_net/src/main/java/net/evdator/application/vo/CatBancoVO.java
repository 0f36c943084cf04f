/*
 * Holds one bank catalog entry: an Integer identifier, a description and a removal marker, each
 * stored exactly as passed.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatBancoVO implements Serializable {


		/**
		 * This is kept as a String and passed through untouched. Nothing here limits it to
		 * particular values, so every reader must interpret it the same way.
		 */
		private String eliminado;
		
		private Integer idCatBanco;
		
		private String descripcionBanco;
		
		public CatBancoVO() {
			super();
		}
		
		/**
		 * The parameter order is marker, identifier, description, which differs from
		 * CatDelegacionVO only in its argument count, so argument positions matter.
		 */
		public CatBancoVO(String eliminado, Integer idCatBanco,
				String descripcionBanco) {
			super();
			this.eliminado = eliminado;
			this.idCatBanco = idCatBanco;
			this.descripcionBanco = descripcionBanco;
		}

		public String getEliminado() {
			return eliminado;
		}
		public void setEliminado(String eliminado) {
			this.eliminado = eliminado;
		}
		public Integer getIdCatBanco() {
			return idCatBanco;
		}
		public void setIdCatBanco(Integer idCatBanco) {
			this.idCatBanco = idCatBanco;
		}
		public String getDescripcionBanco() {
			return descripcionBanco;
		}
		public void setDescripcionBanco(String descripcionBanco) {
			this.descripcionBanco = descripcionBanco;
		}
}
