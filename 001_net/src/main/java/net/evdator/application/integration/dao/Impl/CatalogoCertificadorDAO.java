/*
 * Reads and soft-deletes CatCertificador rows, each linked to a puesto and a plaza. findByExample
 * builds JPQL that fetch-joins the puesto, plaza and the plaza's pagaduria, keeps active rows, and
 * adds AND conditions for set sample fields, binding nombre, rfc and curp as LIKE parameters.
 * findAll uses a native SQL join across certificador, puesto, plaza, nombramiento and
 * derechohabiente tables. It builds new, partly filled entity objects from each Object[] row by
 * column position. findById and delete work on the entity with an eliminado = '0' filter, and
 * delete only flips that flag to '1'.
 */
package net.evdator.application.integration.dao.Impl;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

import net.evdator.application.integration.dao.ICatalogoCertificadorDAO;
import net.evdator.application.integration.entity.CatCertificador;
import net.evdator.application.integration.entity.CatPagaduria;
import net.evdator.application.integration.entity.CatPagaduriaId;
import net.evdator.application.integration.entity.CatPuesto;
import net.evdator.application.integration.entity.Plaza;
import net.evdator.common.gdao.GenericDao;

public class CatalogoCertificadorDAO extends GenericDao implements ICatalogoCertificadorDAO{
	
	public CatalogoCertificadorDAO()
	{
		super("net.evdator.application.integration.entity.CatCertificador");
	}
	
	@Override
	public List<CatCertificador> findByExample(CatCertificador object)
	{
		if (object == null) {
		      // A null sample gives an empty list, not every certificador.
		      return new ArrayList<CatCertificador>();
		}	
		  
		  CatCertificador entity = object;
		  // The builder starts with a space, and each condition starts with AND. The select and
		  // Where text is inserted in front later, so every condition follows WHERE
		  // entidad.eliminado='0'.
		  StringBuilder sql = new StringBuilder(" ");
		   
		  // Puesto and plaza filter only when their ids are positive, and each association is
		  // compared directly with the numeric id.
		  if(entity.getCatPuesto() != null && entity.getCatPuesto().getIdCatPuesto().intValue()>0)
		  {
			  sql.append(" AND entidad.catPuesto = ");
		      sql.append(entity.getCatPuesto().getIdCatPuesto());
		  }
		   
		  if(entity.getPlaza() != null && entity.getPlaza().getIdPlaza().intValue()>0)
		  {
			  sql.append(" AND entidad.plaza = ");
		      sql.append(entity.getPlaza().getIdPlaza());
		  }
		   
		  if(entity.getFechaAlta() != null)
		  {
			  // The date goes in as a quoted literal from DateToString.ChangeToDate rather than as
			  // a bound parameter.
			  sql.append(" AND entidad.fechaAlta = '");
		      sql.append(net.evdator.application.integration.utils.DateToString.ChangeToDate(entity.getFechaAlta()));
		      sql.append("'");
		  }
		   
		  // nombre, rfc and curp are each held aside so they can be bound after createQuery.
		  // Unlike some other catalogues, they keep their case.
		  String nombre = null;
		  if(entity.getNombre() != null && !entity.getNombre().equals(""))
		  {
			  nombre = entity.getNombre();
			  sql.append(" AND entidad.nombre LIKE :nombre");
		  }
		   
		  String rfc = null;
		  if(entity.getRfc() != null && !entity.getRfc().equals(""))
		  {
			  rfc = entity.getRfc();
			  sql.append(" AND entidad.rfc LIKE :rfc ");
		  }
		   
		  String curp = null;
		  if(entity.getCurp() != null && !entity.getCurp().equals(""))
		  {
			  curp = entity.getCurp();
			  sql.append(" AND entidad.curp LIKE :curp ");
		  }
		  
		  // Inserted at index 0 so it comes before the AND clauses. The left join fetch loads
		  // puesto, plaza and pagaduria together with each certificador. The extra equalities tie
		  // each joined alias to the entity's own path.
		  sql.insert(0, "select entidad from CatCertificador entidad "
		  + " left join fetch entidad.catPuesto catPuesto "
		  + " left join fetch entidad.plaza plaza "
		  + " left join fetch plaza.catPagaduria catPagaduria"
		  + " WHERE entidad.eliminado='0' "
		  + " and plaza.catPagaduria.id.idCatPagaduria = entidad.plaza.catPagaduria.id.idCatPagaduria " 
		  + " and catPuesto.idCatPuesto = entidad.catPuesto.idCatPuesto "
		  + " and catPagaduria.id.idCatPagaduria = entidad.plaza.catPagaduria.id.idCatPagaduria ");
		   
		  // Example: sample rfc "ABC" gives ... AND entidad.rfc LIKE :rfc with :rfc bound to
		  // %ABC%.
		  Query query = super.getEntityManager().createQuery(sql.toString());
		  if(nombre != null)
		  {
			  // Each parameter is bound only if its placeholder was appended, since setting an
			  // absent name fails.
			  query.setParameter("nombre", "%" + nombre + "%");
		  }
		  if(rfc != null)
		  {
			  query.setParameter("rfc", "%" + rfc + "%");
		  }
		  if(curp != null)
		  {
			  query.setParameter("curp", "%" + curp + "%");
		  }
		   
          return (List<CatCertificador>) query.getResultList();
   }

	@Override
	public List<CatCertificador> findAll() 
	{
		StringBuilder builder = new StringBuilder("select ");
		
		// The row-limit keyword first 20 caps this native query at 20 rows in the SQL dialect it
		// is written for, so at most 20 certificadores return.
		builder.append(" first 20 ");
		
		builder.append(" c.id_cat_certificador,c.id_cat_puesto,c.id_plaza,c.fecha_alta,c.fecha_baja,c.eliminado,c.nombre,c.rfc,c.curp,c.procedencia,");
		 
		builder.append(" p.id_cat_t_nombramient,pu.descripcion,p.id_cat_pagaduria,p.id_cat_ramo");
		 
		// derechohabiente contributes no columns; it only limits the result to plazas with a
		// matching num_renrivan.
		builder.append(" FROM cat_certificador c, cat_puesto pu, plaza p, cat_t_nombramient tn, cat_nombramiento n, derechohabiente d");
		 
		builder.append(" WHERE c.id_cat_puesto = pu.id_cat_puesto");
		builder.append(" AND p.id_plaza = c.id_plaza ");
		builder.append(" AND tn.id_cat_t_nombramient = p.id_cat_t_nombramient");
		builder.append(" AND p.id_cat_t_nombramient = n.id_nombramiento_av");
		builder.append(" AND p.num_renrivan = d.num_renrivan");
		builder.append(" AND c.eliminado = '0'");
		 
		// Row indexes: 0 certificador id, 1 puesto id, 2 plaza id, 3–9 certificador fields, 10
		// nombramiento type (not read), 11 pu.descripcion, 12 pagaduria id, 13 ramo id. Reordering
		// the select list breaks the casts below.
		List<Object[]> list =  super.getEntityManager().createNativeQuery(builder.toString()).getResultList();
		  
		// Each row becomes a new CatCertificador that is not loaded through JPA, holding only the
		// columns selected above.
		List<CatCertificador> certificador = new ArrayList<CatCertificador>();
		  
		for(int i=0;i<list.size();i++)
		{
			Object[] object = list.get(i);
		     
			CatCertificador c = new CatCertificador();
		     
			// The casts assume the driver returns Integer, Date, Character and String for these
			// columns. A different mapped type raises ClassCastException.
			c.setIdCatCertificador((Integer)object[0]);

			c.setFechaAlta((Date)object[3]);
			c.setFechaBaja((Date)object[4]);
			// String.valueOf receives a Character object, so the Object overload is used, and a
			// null column becomes the text "null".
			c.setEliminado(String.valueOf((Character)object[5]));
			c.setNombre((String)object[6]);
			c.setRfc((String)object[7]);
			c.setCurp((String)object[8]);
			c.setProcedencia(String.valueOf((Character)object[9]));
		      
		    // The puesto carries only its id and the pu.descripcion column, and the plaza only its
		    // id and pagaduria key.
		    CatPuesto catPuesto = new CatPuesto();
		    catPuesto.setIdCatPuesto((Integer)object[1]);
		    catPuesto.setDescripcion((String)object[11]);
		    c.setCatPuesto(catPuesto);
		     
		    Plaza plaza = new Plaza();
		    plaza.setIdPlaza((Integer)object[2]);
		    CatPagaduria catPagaduria = new CatPagaduria();
		    // The pagaduria key is composite: the string pagaduria id from column 12 plus the ramo
		    // id from column 13.
		    CatPagaduriaId id = new CatPagaduriaId();
		    id.setIdCatPagaduria((String)object[12]);
		    id.setIdCatRamo((Integer)object[13]);
		    catPagaduria.setId(id);
		    plaza.setCatPagaduria(catPagaduria);
		    c.setPlaza(plaza);
		      
		    certificador.add(c);
		}
		   
		return certificador;
	}

	@Override
    public CatCertificador findById(Integer id)
    {
		List<CatCertificador> entidades = (List<CatCertificador>) super.executeFindQuery("select entidad from CatCertificador entidad WHERE entidad.eliminado='0' AND entidad.idCatCertificador = " + id);
		// An id with no active row leaves the list empty, and get(0) then throws
		// IndexOutOfBoundsException.
		CatCertificador entidad = entidades.get(0);
		
		return entidad;
	}

	@Override
    public boolean  delete(CatCertificador entidad)
    {
		boolean result = false; 
		// True only when exactly one active row is marked eliminado = '1'. A repeated delete
		// returns false.
		int res = super.executeUpdateQuery("UPDATE CatCertificador entidad SET entidad.eliminado = '1' WHERE entidad.idCatCertificador = " + entidad.getIdCatCertificador() + " AND entidad.eliminado = '0'");
		 
		if(res == 1)
		{
			result = true;
		}
		else
		{
			 result = false;
		}
		 
		 return result;
	}

}
