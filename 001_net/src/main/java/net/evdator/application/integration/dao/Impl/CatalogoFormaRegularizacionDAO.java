/*
 * Reads and logically deletes CatFormaReg rows and checks them for duplicates through GenericDao's
 * HQL helpers, with eliminado '0' meaning live. findByExample and findDuplicate accept an Object
 * and cast it to CatFormaReg, so any other argument type raises ClassCastException. findByExample
 * and the two find methods see only live rows. findDuplicate matches any row, deleted or not, so a
 * deleted record still counts as a duplicate.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFormaRegularizacionDAO;
import net.evdator.application.integration.entity.CatFormaReg;
import net.evdator.common.gdao.GenericDao;

/**
 *   Clase implementadora CatalogoFormaRegularizacionDAO con GenericDAO.
 *   <b>
 *   <br>
 *   <br>
 *   Descripción: Implementación de metodos para transacciones con la base de datos
 *   y tratamiento de entidad CatFormaReg.
 *   <br>
 *   </b>
 * */

public class CatalogoFormaRegularizacionDAO extends GenericDao implements ICatalogoFormaRegularizacionDAO 
{
    /**
     * Constructor para instanciar el GenericDAO, enviado el tipo de entidad
     * con CatFormaReg.
     *
     */	
    public CatalogoFormaRegularizacionDAO()
    {
        super("net.evdator.application.integration.entity.CatFormaReg");
    }
    
   
	    
	    @Override
	public List<Object> findByExample(final Object object) {
		
		// The cast happens before the null check, and the check still works because null casts to
		// null.
		CatFormaReg entity = (CatFormaReg) object;
		String sql = "";

        if (entity == null) {
            return new ArrayList<Object>();
        }

        // Every query starts from the live-row condition. A positive idCatFormaReg or idFormaReg
        // adds an equality filter, and a non-empty descripcion adds an upper-cased substring
        // match. Example: idFormaReg 2 and descripcion "pago" give "Where ent.eliminado = '0' AND
        // ent.idFormaReg = 2 AND ent.descripcion LIKE '%PAGO%'".
        sql = " ent.eliminado = \'0\' ";

        if (entity.getIdCatFormaReg() != null && entity.getIdCatFormaReg() > 0) {
            sql += " AND ent.idCatFormaReg = " + entity.getIdCatFormaReg();
        }
        
        if (entity.getIdFormaReg() != null && entity.getIdFormaReg() > 0) {
            sql += " AND ent.idFormaReg = " + entity.getIdFormaReg();
        }

        if (entity.getDescripcion() != null && !entity.getDescripcion().equals("")) {
            sql += " AND ent.descripcion LIKE \'%" + entity.getDescripcion().toUpperCase().replace("'", "''") + "%\' ";
        }

        if (sql == "") {

            sql = "Select ent From CatFormaReg ent";

        }
        else {

            sql = "Select ent From CatFormaReg ent Where " + sql;
        }

        System.out.println("Ejecutando query : " + sql);

        return super.executeFindQuery(sql);
	}
	    
	   
	    @Override
	    public List<CatFormaReg> findAllCatFormaReg() {
	        List<CatFormaReg> entidades = super
	            .executeFindQuery("select entidad from CatFormaReg entidad WHERE entidad.eliminado='0'");
	        return entidades;
	    }
	    
	    /**
	     * Returns null when no live row has that id.
	     */
	    @Override
	    public CatFormaReg findByIdCatFormaReg(Integer id) {
	        List<CatFormaReg> entidades = super
	            .executeFindQuery("select entidad from CatFormaReg entidad WHERE entidad.eliminado='0' AND entidad.idCatFormaReg = "+id);
	        CatFormaReg entidad = entidades.isEmpty() ? null : entidades.get(0);
	        return entidad;
	    }
	    
	   
	    /**
	     * True only when exactly one live row was flagged deleted; a missing or already deleted id
	     * gives false.
	     */
	    @Override
	    public boolean deleteCatFormaReg(CatFormaReg entidad) {
	        boolean result = false;

	        int res = super
	            .executeUpdateQuery("UPDATE CatFormaReg entidad SET entidad.eliminado = '1' WHERE entidad.idCatFormaReg = "
	                + entidad.getIdCatFormaReg() + " AND entidad.eliminado = '0'");

	        if (res == 1) {
	            result = true;
	        } else {
	            result = false;
	        }
	        return result;
	    }

		/**
		 * Looks for a row with the same idFormaReg and exactly the same descripcion, comparing the
		 * id as a quoted literal. String.valueOf turns a null description into the text "null".
		 * Returns true when at least one row matches.
		 */
		@Override
		public boolean findDuplicate(Object object) {
			boolean resultado = false;
			CatFormaReg entity = (CatFormaReg) object;
			List<CatFormaReg> validos = super
	          .executeFindQuery("select entidad from CatFormaReg entidad WHERE entidad.idFormaReg = '"
	              + entity.getIdFormaReg()
	              + "' AND entidad.descripcion = '"
	              + String.valueOf(entity.getDescripcion()).replace("'", "''") + "'");
      		if(validos.isEmpty()){
      			System.out.println("No hubo registros");
      			
      		}else{
      			System.out.println("Si hubo un registro");
      			resultado =true;
      		}


			
			return resultado;
		}
}
