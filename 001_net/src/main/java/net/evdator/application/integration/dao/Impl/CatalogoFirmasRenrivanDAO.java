/*
 * Reads and logically deletes CatFirmaRenrivan records through the HQL helpers inherited from
 * GenericDao, treating eliminado '0' as live and '1' as deleted. findByExample and findAll share
 * one clause that fetch-joins the administrative unit, the document type, the authorizing,
 * reviewing and VoBo officials, and the VoBo official's derechohabiente, so callers receive those
 * associations already loaded. findByExample only adds equality filters after that shared clause.
 * findById and delete each work on a single key without joins, and delete changes a row only while
 * it is still live.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.List;

import net.evdator.application.integration.dao.ICatalogoFirmasRenrivanDAO;
import net.evdator.application.integration.entity.CatFirmaRenrivan;
import net.evdator.common.gdao.GenericDao;
import net.evdator.common.util.Log;

/**
 * Implementacion de los metodos que realizan las transacciones con la entidad <br> CatFirmaRenrivan de la base
 * de datos.
 */
public class CatalogoFirmasRenrivanDAO  extends GenericDao implements
    ICatalogoFirmasRenrivanDAO {

    /**
     * Hands GenericDao the fully qualified name of the entity this DAO serves.
     */
    public CatalogoFirmasRenrivanDAO(){
        super("net.evdator.application.integration.entity.CatFirmaRenrivan");
    }

    /**
     * Every association whose id is non-zero becomes an equality filter, and so does a positive
     * numeroOficio; null or zero fields add nothing, so a blank example returns every live record.
     * Example: catTipoDoc id 3 and numeroOficio 15 end the query with " AND entidad.catTipoDoc = 3
     * AND entidad.numeroOficio = 15".
     */
    public List<CatFirmaRenrivan> findByExample(CatFirmaRenrivan entity) {
        // A null example returns a new empty list without querying.
        if (entity == null) {
            return new ArrayList<CatFirmaRenrivan>();
        }
        // Each filter starts with " AND " so it can follow the fixed WHERE clause that is
        // prepended at the end.
        StringBuilder sql = new StringBuilder("");
        if (entity.getCatFuncionarioAutoriza() != null && entity.getCatFuncionarioAutoriza().getIdCatFuncionario() != 0) {
            sql.append(" AND entidad.catFuncionarioAutoriza = ").append(entity.getCatFuncionarioAutoriza().getIdCatFuncionario());
        }
        if (entity.getCatFuncionarioRevisa() != null && entity.getCatFuncionarioRevisa().getIdCatFuncionario() != 0) {
            sql.append(" AND entidad.catFuncionarioRevisa = ").append(entity.getCatFuncionarioRevisa().getIdCatFuncionario());
        }
        if (entity.getCatFuncionarioVoBo() != null && entity.getCatFuncionarioVoBo().getIdCatFuncionario() != 0) {
            sql.append(" AND entidad.catFuncionarioVoBo = ").append(entity.getCatFuncionarioVoBo().getIdCatFuncionario());
        }
        if (entity.getCatTipoDoc() != null && entity.getCatTipoDoc().getIdCatTipoDoc() != 0) {
            sql.append(" AND entidad.catTipoDoc = ").append(entity.getCatTipoDoc().getIdCatTipoDoc());
        }
        if (entity.getCatUnidadAdmin() != null && entity.getCatUnidadAdmin().getIdCatUnidadAdmin() != 0) {
            sql.append(" AND entidad.catUnidadAdmin = ").append(entity.getCatUnidadAdmin().getIdCatUnidadAdmin());
        }
        if(entity.getNumeroOficio()!=null && entity.getNumeroOficio()>0){
        	sql.append(" AND entidad.numeroOficio = ").append(entity.getNumeroOficio());
        }
        
              
        // The WHERE equalities compare the joined aliases' ids, and a null association makes its
        // comparison fail. Despite the left joins, only records that have all five associations
        // and a VoBo derechohabiente are returned.
        String condiciones = " left join fetch  entidad.catUnidadAdmin unidad " +
        		" left join fetch  entidad.catTipoDoc tipoDoc " +
        		" left join fetch  entidad.catFuncionarioAutoriza funAutoriza " +
        		"left join fetch  entidad.catFuncionarioRevisa funRevisa " +
        		" left join fetch  entidad.catFuncionarioVoBo funVoBo " +
        		" left join fetch  funVoBo.derechohabiente derecho " +
        		"  WHERE unidad.idCatUnidadAdmin = entidad.catUnidadAdmin.idCatUnidadAdmin " +
        		" and funAutoriza.idCatFuncionario = entidad.catFuncionarioAutoriza.idCatFuncionario " +
        		" and funRevisa.idCatFuncionario = entidad.catFuncionarioRevisa.idCatFuncionario " +
        		" and tipoDoc.idCatTipoDoc = entidad.catTipoDoc.idCatTipoDoc " +
        		" and funVoBo.idCatFuncionario = entidad.catFuncionarioVoBo.idCatFuncionario " +
        		" and derecho.numRenrivan =  entidad.catFuncionarioVoBo.derechohabiente.numRenrivan and  entidad.eliminado='0' ";
        // Inserting at position 0 puts the SELECT, the joins and the eliminado condition ahead of
        // the collected AND filters.
        sql.insert(0, " SELECT entidad FROM CatFirmaRenrivan entidad "+condiciones);
        return super.executeFindQuery(sql.toString());
    }

    /**
     * Runs the same joins and conditions as findByExample with no extra filters, then logs the
     * query text and the number of records found.
     */
    public List<CatFirmaRenrivan> findAll() {
        String condiciones = " left join fetch  entidad.catUnidadAdmin unidad " +
		" left join fetch  entidad.catTipoDoc tipoDoc " +
		" left join fetch  entidad.catFuncionarioAutoriza funAutoriza " +
		"left join fetch  entidad.catFuncionarioRevisa funRevisa " +
		" left join fetch  entidad.catFuncionarioVoBo funVoBo " +
		" left join fetch  funVoBo.derechohabiente derecho " +
		"  WHERE unidad.idCatUnidadAdmin = entidad.catUnidadAdmin.idCatUnidadAdmin " +
		" and funAutoriza.idCatFuncionario = entidad.catFuncionarioAutoriza.idCatFuncionario " +
		" and funRevisa.idCatFuncionario = entidad.catFuncionarioRevisa.idCatFuncionario " +
		" and tipoDoc.idCatTipoDoc = entidad.catTipoDoc.idCatTipoDoc " +
		" and funVoBo.idCatFuncionario = entidad.catFuncionarioVoBo.idCatFuncionario " +
		" and derecho.numRenrivan =  entidad.catFuncionarioVoBo.derechohabiente.numRenrivan and  entidad.eliminado='0'";
        String sql = "SELECT entidad FROM CatFirmaRenrivan entidad ".concat(condiciones);
        Log.info("Ejecutando CatFirmaIssstefindAll query : "+sql);
        List<CatFirmaRenrivan> entidades = 
        	super.executeFindQuery(sql);
        Log.info("Tamaño de la lista CatFirmaIssstefindAll: "+entidades.size());
        return entidades;
    }

    /**
     * Returns the first live record with that id, or null when no such record exists or it has
     * been logically deleted; no associations are fetch-joined here.
     */
    public CatFirmaRenrivan findById(Integer id) {
        List<CatFirmaRenrivan> entidades = super
            .executeFindQuery("SELECT entidad FROM CatFirmaRenrivan entidad WHERE entidad.eliminado='0' AND entidad.idCatFirmaRenrivan =" + id);
        return entidades.isEmpty() ? null : entidades.get(0);
    }

    /**
     * Marks the record deleted only while it is still live, and entidad must not be null. The
     * result is true when exactly one row changed, so a missing id or an already deleted record
     * gives false.
     */
    public boolean delete(CatFirmaRenrivan entidad) {
        boolean result = false;

        int res = super
            .executeUpdateQuery("UPDATE CatFirmaRenrivan entidad SET entidad.eliminado = '1' WHERE entidad.idCatFirmaRenrivan = "
                + entidad.getIdCatFirmaRenrivan() + " AND entidad.eliminado = '0'");

        if (res == 1) {
            result = true;
        }else{
            result = false;
        }
        return result;
    }
}
