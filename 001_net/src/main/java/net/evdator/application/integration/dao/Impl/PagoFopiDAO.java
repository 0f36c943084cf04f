/*
 * Reads and writes rows of the paso_fopi table through the Spring SimpleJdbcTemplate inherited
 * from SimpleJdbcDaoSupport, binding every value as a named parameter. Rows are searched by
 * example, inserted with fixed defaults for several columns, updated with their SIPE status and
 * payment, and summed by importe_sit over one calendar month. guardarFOPITesoreria calls
 * savePasoFopi and then findByExamplePasoFopi to read back the stored key, and
 * consultarURLFormatoFOPI reuses the same search to fetch a url. The date helpers build period
 * numbers and due dates from day of month and ramo, with ramo 26 and 226 counted by month and all
 * others by fortnight.
 */
package net.evdator.application.integration.dao.Impl;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evdator.application.integration.dao.IPagoFopiDAO;
import net.evdator.application.integration.entity.PasoFopi;
import net.evdator.application.integration.entity.mapper.BigDecimalRowMapper;
import net.evdator.application.integration.entity.mapper.PagoFopiRowMapper;

import org.springframework.jdbc.core.simple.SimpleJdbcDaoSupport;

/**
 * Holds no fields of its own, so each call builds its own SQL and parameter map and instances
 * carry no state between calls.
 */
@SuppressWarnings({"unchecked","unused","rawtypes"})
public class PagoFopiDAO extends SimpleJdbcDaoSupport  implements IPagoFopiDAO{
	
	//consultas
		public PasoFopi[] findByExamplePasoFopi(PasoFopi entity){
			
			StringBuilder sql = new StringBuilder("SELECT * ");
			// Collects the WHERE clauses; an AND is put in front of a clause only when an earlier
			// one was already added, so the first filter present opens the clause without one.
			String condiciones="";
	        sql.append("FROM paso_fopi ");
	        
	        // params query
	        Map<String, Object> parametros = new HashMap<String, Object>();
	        
			
	        // The key is compared with LIKE, so any SQL wildcard characters in it act as patterns
	        // instead of literal text.
	        if(entity.getLlave() != null && !entity.getLlave().equals("") && !condiciones.equals("")){
	            condiciones +=" AND llave LIKE :llave";
	            parametros.put("llave", entity.getLlave());
	        }else if(entity.getLlave() != null && !entity.getLlave().equals("") && condiciones.equals("")){
	        	condiciones +="llave LIKE :llave";
	            parametros.put("llave", new String(entity.getLlave()));
	        }
	        
	        // A null or non-positive status is treated as "no filter" and adds nothing to the
	        // query.
	        if(entity.getEstatusSit() != null && entity.getEstatusSit()>0 && !condiciones.equals("")){
	            condiciones +=" AND estatus_sit=:estatus_sit";
	            parametros.put("estatus_sit", new Double(entity.getEstatusSit()));
	        }else if(entity.getEstatusSit() != null && entity.getEstatusSit()>0  && condiciones.equals("")){
	        	condiciones +="estatus_sit=:estatus_sit";
	            parametros.put("estatus_sit", new Double(entity.getEstatusSit()));
	        }
	        
	        if(entity.getEstatusSipe() != null && entity.getEstatusSipe()>0 && !condiciones.equals("")){
	            condiciones +=" AND estatus_sipe=:estatus_sipe";
	            parametros.put("estatus_sipe", new Double(entity.getEstatusSipe()));
	        }else if(entity.getEstatusSipe() != null && entity.getEstatusSipe()>0  && condiciones.equals("")){
	        	condiciones +="estatus_sipe=:estatus_sipe";
	            parametros.put("estatus_sipe", new Double(entity.getEstatusSipe()));
	        }
	        
	        sql.append("WHERE "+condiciones);			
	        
	        List<PasoFopi> perfiles = getSimpleJdbcTemplate().query(sql.toString(), new PagoFopiRowMapper(),parametros);
	        
	        // Returns an empty array instead of null when nothing matches, so callers can loop
	        // over the result directly.
	        if (perfiles !=null && perfiles.size() > 0)
	            return perfiles.toArray(new PasoFopi[perfiles.size()]);
	        else
	            return new PasoFopi[0];
			
		} 

	
	public boolean updatePasoFopi(PasoFopi entity){
		
		boolean result = false;
		StringBuilder sql = new StringBuilder("UPDATE paso_fopi SET ");
		sql.append("estatus_sipe=:estatus_sipe, pago_sipe=:pago_sipe ");
		sql.append("WHERE llave LIKE :llave");
            
        // params query
        Map<String, Object> parametros = new HashMap<String, Object>();
        // Every value is read from the entity, so the caller must set the key, SIPE status and
        // SIPE payment before calling.
        parametros.put("estatus_sipe", new Double(entity.getEstatusSipe()));
        parametros.put("pago_sipe", entity.getPagoSipe());
        parametros.put("llave", new String(entity.getLlave()));        
		
        int perfiles = getSimpleJdbcTemplate().update(sql.toString(), parametros); 
        
        // Reports success only when exactly one row changed; zero rows, or several rows matched by
        // a wildcard key, both give false.
        if (perfiles == 1) {
				result=true;
			}else {result=false;}
		
		return result;
	}
	
	public BigDecimal findByDate(String mes, String anio, String ramo, String pagaduria){
		
		BigDecimal result = null;
		
        
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date fecha1 = null;
        Date fecha2 = null;
        
        // The range starts on day 1 of the month given by mes and anio, written in the dd/MM/yyyy
        // form the formatter expects.
        String fechaDe = "01/"+ mes +"/"+ anio;
        // getMaxDayMonth takes a zero-based Calendar month, hence the minus one; for mes "02" and
        // anio "2024" it gets 1 (FEBRUARY), 2024 % 4 is 0, so fechaA becomes "29/02/2024".
        String fechaA = getMaxDayMonth(Integer.parseInt(mes.trim())-1, Integer.parseInt(anio.trim())) +"/"+ mes +"/"+ anio;
        
        try {
			// On a parse failure the stack trace is printed and the date stays null, and that null
			// is still bound as a query parameter.
			fecha1 = df.parse(fechaDe);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
        
		try {
			fecha2 = df.parse(fechaA);
		} catch (ParseException e) {
			e.printStackTrace();
		}
        
        
		StringBuilder sql = new StringBuilder("SELECT SUM(importe_sit) AS val ");
		sql.append(" FROM paso_fopi");
		sql.append(" WHERE estatus_sit=:estatus");
		sql.append(" AND ramo LIKE :ramo");
		sql.append(" AND pagaduria LIKE :pagaduria");
		sql.append(" AND pago_sit BETWEEN :fechaDe AND :fechaA");
            
        // params query
        Map<String, Object> parametros = new HashMap<String, Object>();
        // Only rows with estatus_sit equal to 2 are summed, along with the ramo and pagaduria
        // patterns and pago_sit falling inside the month.
        parametros.put("estatus", new Double(2));
        parametros.put("ramo", new String(ramo));
        parametros.put("pagaduria", new String(pagaduria));
        parametros.put("fechaDe", fecha1);
        parametros.put("fechaA", fecha2);
		
        // The mapper turns the single SUM column into the returned BigDecimal.
        BigDecimal perfiles = getSimpleJdbcTemplate().queryForObject(sql.toString(), new BigDecimalRowMapper(), parametros); 

		result = perfiles;
		
		return result;    
	}
	
	public boolean savePasoFopi(PasoFopi entity){
		
		boolean result = false;
		
		StringBuilder sql = new StringBuilder("INSERT INTO paso_fopi(llave, cve_dele, cve_caja, num_folio, f_recibo, cve_seg, cve_sseg, cve_reg, cve_cpto, importe, nombre, apellido_paterno, apellido_materno, rfc, curp, num_renrivan, calle, num_ext, num_int, colonia, dele_muni, cod_postal, ciudad_pob, telefono, ramo, pagaduria, fecha_limite, observa, estatus_sipe, pago_sipe, loan_nbr, band_sicad, loan_type_cd, importe_sit, estatus_sit, pago_sit, url)");
		// Some columns are not bound from the entity: num_folio, band_sicad, importe_sit and
		// estatus_sit are stored as 0; cve_seg, cve_sseg, cve_reg, cve_cpto and url as empty
		// strings; and pago_sipe and pago_sit as null.
		sql.append(" VALUES(:llave, :cve_dele, :cve_caja, 0, :f_recibo, '', '', '', '', :importe, :nombre, :apellido_paterno, :apellido_materno, :rfc, :curp, :num_renrivan, :calle, :num_ext, :num_int, :colonia, :dele_muni, :cod_postal, :ciudad_pob, :telefono, :ramo, :pagaduria, :fecha_limite, :observa, :estatus_sipe, null, :loan_nbr, 0, :loan_type_cd, 0, 0, null, '')");
		
		StringBuilder max = new StringBuilder("SELECT llave ");
		max.append("FROM paso_fopi");
          
        // params query
        Map<String, Object> parametrosSave = new HashMap<String, Object>();
        
        // Cash-box key, phone and remarks are set to empty or zero before binding when null, which
        // also changes the caller's entity.
        if(entity.getCveCaja()==null)
        	entity.setCveCaja("");
        
        if(entity.getTelefono()==null)
        	entity.setTelefono(new Double(0));
        	
        if(entity.getObserva()==null)
        	entity.setObserva("");
    	
        parametrosSave.put("estatus_sipe", entity.getEstatusSipe());
        parametrosSave.put("apellido_paterno", entity.getApellidoPaterno());
        parametrosSave.put("apellido_materno", entity.getApellidoMaterno());
        parametrosSave.put("fecha_limite", entity.getFechaLimite());
        parametrosSave.put("nombre", entity.getNombre());
        parametrosSave.put("rfc", entity.getRfc());
        parametrosSave.put("num_ext", entity.getNumExt());
        parametrosSave.put("num_int", entity.getNumInt());
        parametrosSave.put("num_renrivan", entity.getNumRenrivan());
        parametrosSave.put("dele_muni", entity.getDeleMuni());
        parametrosSave.put("calle", entity.getCalle());
        parametrosSave.put("cve_dele", entity.getCveDele());
        parametrosSave.put("importe", entity.getImporte());
        parametrosSave.put("colonia", entity.getColonia());
        parametrosSave.put("ciudad_pob", entity.getCiudadPob());
        parametrosSave.put("ramo", entity.getRamo());
        parametrosSave.put("pagaduria", entity.getPagaduria());
        parametrosSave.put("loan_nbr", entity.getLoanNbr());
        parametrosSave.put("loan_type_cd", entity.getLoanTypeCd());
        parametrosSave.put("cve_caja", entity.getCveCaja());
        parametrosSave.put("telefono", entity.getTelefono());
        parametrosSave.put("observa", entity.getObserva());
        parametrosSave.put("llave", entity.getLlave());
        parametrosSave.put("curp", entity.getCurp());
        parametrosSave.put("cod_postal", entity.getCodPostal());
        parametrosSave.put("f_recibo", entity.getFRecibo());
		
        int resultado = getSimpleJdbcTemplate().update(sql.toString(), parametrosSave);
        
		// Returns true only when the insert reports exactly one row.
		if (resultado == 1){
			result=true;
		}
		
		return result;
	}
	
	// ramo must not be null, because comparing it with an int unboxes it.
	public Integer obtenerQuincenas(Date fechaActual, Integer ramo){
		
		Calendar cal = new GregorianCalendar();
		cal.setTime(fechaActual);
		
		int desdeDias = 0;
		int quincena = 0;
	
		// Ramo 26 and 226 count periods by month (1 to 12); any other ramo counts fortnights (1 to
		// 24), where day 1 to 15 gives month*2-1 and day 16 onward gives month*2.
		if(ramo==26 || ramo==226)
			quincena = (cal.get(Calendar.MONTH)+1);
		else{
			if(cal.get(Calendar.DAY_OF_MONTH) <= 15){
				desdeDias = 1;
				quincena = ((cal.get(Calendar.MONTH)+1)*2)-desdeDias;
			}else if(cal.get(Calendar.DAY_OF_MONTH) >= 16){
				quincena = (cal.get(Calendar.MONTH)+1)*2;
			}
		}
		
		// Returns the period before the current one, wrapping the first period back to the last;
		// 10 March with ramo 1 gives fortnight 5 and returns 4, while 5 January gives 1 and
		// returns 24 (or 12 for ramo 26 or 226).
		if(quincena==1){
			quincena = (ramo==26 || ramo==226) ? 12 : 24;
			return quincena;
		}else
			return quincena-1;
	}
	
	public Date calcularFechaLimite(Date fechaActual, Integer ramo){
		
		Date fecha = null;
		Calendar cal = new GregorianCalendar();
		cal.setTime(fechaActual);
		
		int desdeDias = 0;
		int quincena = 0;
	
		// Monthly ramos always fall due on the last day of the current month and return here,
		// skipping the fortnight logic below.
		if(ramo==26 || ramo==226){
			// pago mensual: vence el ultimo dia del mes
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

            String mesVencimiento = String.valueOf(cal.get(Calendar.MONTH)+1);
            
            // Pads the month to two digits so the string has the dd/MM/yyyy shape; 4 becomes "04".
            if(mesVencimiento.length()<2){
            	
            	for(;mesVencimiento.length()<2;){
            		mesVencimiento= "0" + mesVencimiento;
            	}
            	
            }
            
            // cal.get(Calendar.MONTH) is already zero-based, which is what getMaxDayMonth expects,
            // so no adjustment is needed here.
            String diaVencimiento = String.valueOf(getMaxDayMonth(cal.get(Calendar.MONTH),cal.get(Calendar.YEAR)));
            System.out.println(diaVencimiento);
            
            if(diaVencimiento.length() < 2){
            	
            	for(;diaVencimiento.length()<2;){
            		diaVencimiento= "0" + diaVencimiento;
            	}
            	
            }
            
            String anioVencimiento = String.valueOf(cal.get(Calendar.YEAR));
            System.out.println(anioVencimiento);
            
            String date= diaVencimiento + "/" + mesVencimiento + "/" + anioVencimiento;
            System.out.println(date);

                    try {
                            fecha=df.parse(diaVencimiento + "/" + mesVencimiento + "/" + anioVencimiento);
                    } catch (ParseException e) {
                            e.printStackTrace();
                    }
                    
            return fecha;
		}
		
		// Works out the fortnight number the same way obtenerQuincenas does, but without moving to
		// the previous period.
		if(cal.get(Calendar.DAY_OF_MONTH) <= 15){
			desdeDias = 1;
			quincena = ((cal.get(Calendar.MONTH)+1)*2)-desdeDias;
		}else if(cal.get(Calendar.DAY_OF_MONTH) >= 16){
			quincena = (cal.get(Calendar.MONTH)+1)*2;
		}
		
		// quincena impar: vence el dia 15; par: el ultimo dia del mes
		if(quincena==1 || quincena==3 || quincena==5 || quincena==7 || quincena==9 || quincena==11 || quincena==13 || quincena==15 || quincena==17 || quincena==19 || quincena==21 || quincena==23){
            // For an odd fortnight (the first half of a month) the due date is the 15th of the
            // current month.
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

            String mesVencimiento = String.valueOf(cal.get(Calendar.MONTH)+1);
            
            if(mesVencimiento.length()<2){
            	
            	for(;mesVencimiento.length()<2;){
            		mesVencimiento= "0" + mesVencimiento;
            	}
            	
            }
            
            String diaVencimiento = "15";
            
            String anioVencimiento = String.valueOf(cal.get(Calendar.YEAR));
            
            
            String date= diaVencimiento + "/" + mesVencimiento + "/" + anioVencimiento;
            System.out.println(date);

                    try {
                            fecha=df.parse(date);
                    } catch (ParseException e) {
                            e.printStackTrace();
                    }
                    
            return fecha;
            
        }
        else{
            // For an even fortnight the due date is the last day of the month; 20/04/2023 gives
            // fortnight 8, April (3) has 30 days, so the result is 30/04/2023.
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

            String mesVencimiento = String.valueOf(cal.get(Calendar.MONTH)+1);
            
            if(mesVencimiento.length()<2){
            	
            	for(;mesVencimiento.length()<2;){
            		mesVencimiento= "0" + mesVencimiento;
            	}
            	
            }
            
            String diaVencimiento = String.valueOf(getMaxDayMonth(cal.get(Calendar.MONTH),cal.get(Calendar.YEAR)));
            
            if(diaVencimiento.length() < 2){
            	
            	for(;diaVencimiento.length()<2;){
            		diaVencimiento= "0" + diaVencimiento;
            	}
            	
            }
            
            String anioVencimiento = String.valueOf(cal.get(Calendar.YEAR));
            
            String date= diaVencimiento + "/" + mesVencimiento + "/" + anioVencimiento;
            System.out.println(date);

                    try {
                            fecha=df.parse(date);
                    } catch (ParseException e) {
                            e.printStackTrace();
                    }
                    
            return fecha;
        }
		
	}
	
	// month is a zero-based Calendar constant; any value outside 0 to 11 hits the default branch
	// and returns 0.
	public int getMaxDayMonth(int month, int currentYear){
		
		int day=0;
		int anio=currentYear;
		
		switch (month) {
		case Calendar.JANUARY:
		case Calendar.MARCH:
		case Calendar.MAY:
		case Calendar.JULY:
		case Calendar.AUGUST:
		case Calendar.OCTOBER:
		case Calendar.DECEMBER:
			day = 31;
			break;
		case Calendar.APRIL:
		case Calendar.JUNE:
		case Calendar.SEPTEMBER:
		case Calendar.NOVEMBER:
			day = 30;
			break;
		case Calendar.FEBRUARY:
			// February gets 29 days whenever the year divides evenly by 4, and 28 otherwise.
			if(anio%4==0)
				day = 29;
			else
				day = 28;
			break;

		default:
			break;
		}
			
		return day;
	}
	
	public String consultarURLFormatoFOPI(String llaveFopi){
		
		PasoFopi pasoFopi = null;
		PasoFopi pasoFopiResult = null;
		
		pasoFopi=new PasoFopi();
		pasoFopi.setLlave(llaveFopi);
		
		// Searches with only the key set, so both status filters are left out of the query.
		PasoFopi[] pagos = findByExamplePasoFopi(pasoFopi);
		
		// When several rows match, the loop leaves the last one; with no match the method returns
		// null.
		for(PasoFopi pago: pagos){
			pasoFopiResult = pago;
		}
		
		return pasoFopiResult == null ? null : pasoFopiResult.getUrl();
	}
	
	public String guardarFOPITesoreria(PasoFopi pasoFopi){
		
		PasoFopi pasoFopiResult = null;
		String pasoFopiId = null;
		boolean resultado = false;
		
		// The search runs only after a successful insert and uses the same entity, now holding the
		// defaults filled in by savePasoFopi; the key of the last row it finds is returned.
		resultado = savePasoFopi(pasoFopi);
		
		if(resultado){
			
			PasoFopi[] pagos = findByExamplePasoFopi(pasoFopi);
			
			for(PasoFopi pago: pagos){
				pasoFopiResult = pago;
			}
			
			 pasoFopiId = pasoFopiResult.getLlave();
		}
		
		// Returns null when the insert did not report exactly one row.
		return pasoFopiId;
		
	}

}
