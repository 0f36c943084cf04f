/*
 * Serializable holder for one administrative-unit catalog row: an Integer id, a description and an
 * eliminado marker kept as a String rather than a boolean. Values come in through the
 * three-argument constructor or the setters and come back unchanged from the getters.
 */
package net.evdator.application.vo;

import java.io.Serializable;

public class CatUnidadAdminVO implements Serializable{
	 	private String eliminado;
	    private Integer idCatUnidadAdmin;
	    private String descripcionUnidadAdministrativa;
	    
		/**
		 * Leaves all three fields null until the setters run.
		 */
		public CatUnidadAdminVO(){
			
		}
		/**
		 * Assigns the arguments as given, null included, with no checks.
		 */
		public CatUnidadAdminVO(String eliminado, Integer idCatUnidadAdmin, String descripcionUnidadAdministrativa) {
			this.eliminado = eliminado;
			this.idCatUnidadAdmin = idCatUnidadAdmin;
			this.descripcionUnidadAdministrativa = descripcionUnidadAdministrativa;
		}

		public String getEliminado() {
			return eliminado;
		}
		public void setEliminado(String eliminado) {
			this.eliminado = eliminado;
		}
		public Integer getIdCatUnidadAdmin() {
			return idCatUnidadAdmin;
		}
		public void setIdCatUnidadAdmin(Integer idCatUnidadAdmin) {
			this.idCatUnidadAdmin = idCatUnidadAdmin;
		}
		public String getDescripcionUnidadAdministrativa() {
			return descripcionUnidadAdministrativa;
		}
		public void setDescripcionUnidadAdministrativa(String descripcionUnidadAdministrativa) {
			this.descripcionUnidadAdministrativa = descripcionUnidadAdministrativa;
		}
}
