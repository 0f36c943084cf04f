/*
 * Reads and logically deletes CatFuncionario rows through GenericDao's HQL helpers, with eliminado
 * '0' meaning live. findByExample and findAllCatFuncionario share the same fetch joins on
 * catPuesto, derechohabiente and catRamo, so returned officials come with those associations
 * loaded. findByExample then appends equality filters taken from the example.
 * findByIdCatFuncionario and deleteCatFuncionario work on a single id without joins.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFuncionariosDAO;
import net.evdator.application.integration.entity.CatFuncionario;
import net.evdator.common.gdao.GenericDao;

/**
 *   Clase implementadora CatalogoFuncionariosDAO con GenericDAO.
 *   
 
 *         <b>
 *         <br>
 *         <br>
 *         Descripción: Implementación de metodos para transacciones con la base de datos
 *         y tratamiento de entidad CatFuncionario.
 *         <br>
 *         </b>
 * */
public class CatalogoFuncionariosDAO extends GenericDao  implements ICatalogoFuncionariosDAO {

	/**
	 * Constructor para instanciar el GenericDAO, enviado el tipo de entidad
	 * con CatFuncionario.
	 *
	 */	
	public CatalogoFuncionariosDAO(){
		super("net.evdator.application.integration.entity.CatFuncionario");
	}
	
	/**
	 * Each filter is collected with a leading " AND " so it can follow the fixed WHERE clause.
	 * Example: catPuesto id 2 and catRamo id 9 end the query with "... entidaRamo.idCatRamo =
	 * entidad.catRamo.idCatRamo AND entidad.catPuesto.idCatPuesto = 2 AND
	 * entidad.catRamo.idCatRamo = 9".
	 */
	@Override
	public List<CatFuncionario> findByExample(CatFuncionario entity) {
		String sql = "";
     List<CatFuncionario> lista = new ArrayList<CatFuncionario>();
     // A null example returns the empty list created above without querying.
     if (entity == null) 
     {
      	return lista;
       }
     
     if (entity.getIdCatFuncionario() != null && entity.getIdCatFuncionario() > 0)
      {
         	sql += " AND entidad.idCatFuncionario = " + entity.getIdCatFuncionario();
       }
     if (entity.getCatPuesto() != null && entity.getCatPuesto().getIdCatPuesto() != null && entity.getCatPuesto().getIdCatPuesto() > 0)
      {
         	sql += " AND entidad.catPuesto.idCatPuesto = " + entity.getCatPuesto().getIdCatPuesto();
       }
     if(entity.getCatRamo() != null){
    	 if(entity.getCatRamo().getIdCatRamo() != null && entity.getCatRamo().getIdCatRamo() > 0){
    		 sql += " AND entidad.catRamo.idCatRamo = " + entity.getCatRamo().getIdCatRamo();
    	 }
     }
     // Both branches append the same clause, so the derechohabiente filter applies whenever its
     // numRenrivan is non-zero, whether or not earlier filters exist.
     if (entity.getDerechohabiente() != null && entity.getDerechohabiente().getNumRenrivan() != 0 && !sql.equalsIgnoreCase(""))
      {
            sql += " AND entidad.derechohabiente = " + entity.getDerechohabiente().getNumRenrivan();           
        }
     else if (entity.getDerechohabiente() != null && entity.getDerechohabiente().getNumRenrivan() != 0 && sql.equalsIgnoreCase(""))
      {
         	sql += " AND entidad.derechohabiente = " + entity.getDerechohabiente().getNumRenrivan();
       }
     // The WHERE equalities compare the joined aliases' ids. An official lacking a puesto,
     // derechohabiente or ramo fails them and is left out despite the left joins.
     String condiciones =  " left join fetch  entidad.catPuesto entidadPuesto " +
    		" left join fetch  entidad.derechohabiente entidadDere " +
    		" left join fetch  entidad.catRamo entidaRamo " +
    		" WHERE entidad.eliminado='0' " +
    		"AND entidadPuesto.idCatPuesto = entidad.catPuesto.idCatPuesto " +
    		"AND entidadDere.numRenrivan = entidad.derechohabiente.numRenrivan " +
    		" AND entidaRamo.idCatRamo = entidad.catRamo.idCatRamo";
     
     // Both branches start with the same prefix; any filters follow the last join condition.
     if (sql == "") 
     {
      	sql = "Select entidad From CatFuncionario entidad " + condiciones;
       }
      else 
      {
  	    sql = "Select entidad From CatFuncionario entidad " + condiciones + sql;
      } 
		     System.out.println("Ejecutando query : " + sql);
		     
		     lista = super.executeFindQuery(sql);
		     
		     return lista;
	}

	/**
	 * Uses the same joins and conditions as findByExample, without filters.
	 */
	@Override
	public List<CatFuncionario> findAllCatFuncionario() {
		String query = " select entidad from CatFuncionario entidad " +
				"left join fetch  entidad.catPuesto entidadPuesto " +
	    		" left join fetch  entidad.derechohabiente entidadDere " +
	    		" left join fetch  entidad.catRamo entidaRamo " +
	    		" WHERE entidad.eliminado='0' " +
	    		"AND entidadPuesto.idCatPuesto = entidad.catPuesto.idCatPuesto " +
	    		"AND entidadDere.numRenrivan = entidad.derechohabiente.numRenrivan " +
	    		" AND entidaRamo.idCatRamo = entidad.catRamo.idCatRamo";
		List<CatFuncionario> entidades = super.executeFindQuery(query);
		return entidades;
	}

	/**
	 * Joins nothing; when no live row has the id, get(0) throws IndexOutOfBoundsException.
	 */
	@Override
	public CatFuncionario findByIdCatFuncionario(Integer id) {
		List<CatFuncionario> entidades = super.executeFindQuery("select entidad from CatFuncionario entidad WHERE entidad.eliminado='0' AND entidad.idCatFuncionario = "+id);
		CatFuncionario entidad = entidades.get(0);
		return entidad;
	}

	
	/**
	 * True only when exactly one live row was flagged deleted; a missing or already deleted id
	 * gives false.
	 */
	@Override
	public boolean deleteCatFuncionario(CatFuncionario entidad) {
		boolean result = false;
		
		 int res = super.executeUpdateQuery("UPDATE CatFuncionario entidad SET entidad.eliminado = '1' WHERE entidad.idCatFuncionario = "
	             + entidad.getIdCatFuncionario()
	             + " AND entidad.eliminado = '0'");
		      
		    if(res == 1)
			  result = true;
		    else
			  result = false;    
		return result;
	}
}
