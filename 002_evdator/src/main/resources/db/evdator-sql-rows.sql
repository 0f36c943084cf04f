-- Catalogue rows that the program's code names by id, loaded at every start after Hibernate has
-- created the entity tables (each row once), and the columns that the program's SQL reads on an
-- entity's table but the entity does not map. One statement per ';'.

-- The audit log (BitacoraInterceptor, BitacoraService and the services that write it): every
-- module (1-23) and operation (1-52) that BitacoraService names, and the operations that
-- RadicacionExtraordinariaBEServiceImpl ("ALTA") and TransferenciaPrestamoCuentaBEServiceImpl look up
-- by their description. Module 2 and the operations
-- SAVE (27), DELETE (28) and UPDATE (29) are the ones that BitacoraInterceptor writes.
-- eliminado '0': not deleted.
INSERT INTO cat_modulo (id_cat_modulo, nombre_modulo, eliminado)
  SELECT m.id, m.nombre, '0' FROM (VALUES (2, 'CRUD'),
    (1, 'TESORERIA'),
    (3, 'OTORGAMIENTO'),
    (4, 'RECUPERACION'),
    (5, 'DOCUMENTOSERVICEIMPL'),
    (6, 'CORREGIRDOCUMENTOSBESERVICEIMPL'),
    (7, 'REDUCCIONINTERESESSERVICEIMPL'),
    (8, 'RECEPCIONSOLICITUDESSERVICEIMPL'),
    (9, 'CODIFICACIONSOLICITUDESLOGICASERVICEIMPL'),
    (10, 'RECHAZOVISUALBESERVICE'),
    (11, 'BUSCARPRESTAMOINICIALBESERVICEIMPL'),
    (12, 'CORREGIRNUMEROFOLIOSERVICE'),
    (13, 'ADMINISTRARORDENDESCUENTOSERVICEIMPL'),
    (14, 'REGULARIZACIONSERVICEIMPL'),
    (15, 'ACTUALIZARSALDOETLSERVICEIMPL'),
    (16, 'MOVIMIENTOPAGOSBESERVICEIMPL'),
    (17, 'ADMINISTRARCITATORIOBESERVICEIMP'),
    (18, 'DEVOLUCIONSERVICEIMPL'),
    (19, 'RELIQUIDACIONSERVICEIMPL'),
    (20, 'ESTATUSCREDITOSERVICEIMPL'),
    (21, 'DESPACHOSEXTERNOSSERVICEIMPL'),
    (22, 'CCRGBESERVICEIMPL'),
    (23, 'CANCELACIONPRESTAMOSERVICEIMPL')) AS m (id, nombre)
  WHERE NOT EXISTS (SELECT 1 FROM cat_modulo WHERE id_cat_modulo = m.id);
INSERT INTO cat_operacion (id_cat_operacion, descripcion, eliminado)
  SELECT o.id, o.descripcion, '0' FROM (VALUES (27, 'SAVE'), (28, 'DELETE'), (29, 'UPDATE'),
    (1, 'RECIBIR SOLICITUD'),
    (2, 'CODIFICAR SOLICITUD'),
    (3, 'REGISTRO RECHAZO DE SOLICITUD'),
    (4, 'SUPERACION DE RECHAZO DE SOLICITUD'),
    (5, 'CAMBIO PRODUCCION HISTORICO'),
    (6, 'CAMBIO HISTORICO PRODUCCION'),
    (7, 'CAMBIO DE NUMERO DE FOLIO DE SOLICITUD'),
    (8, 'BAJA DE ORDEN DE DESCUENTO'),
    (9, 'REGULARIZAR PRESTAMO'),
    (10, 'ACTUALIZAR SALDO'),
    (11, 'INCORPORAR PAGO POR CAJA'),
    (12, 'INCORPORAR PAGO POR NOMINA'),
    (13, 'REMOVER PAGO POR CAJA'),
    (14, 'REMOVER PAGO POR NOMINA'),
    (15, 'OTORGAR PRESTAMO'),
    (16, 'CANCELAR PRESTAMO'),
    (17, 'AUTORIZA PRESTAMO'),
    (18, 'DEVOLUCION REGISTRADA'),
    (19, 'DEVOLUCION REALIZADA'),
    (20, 'DEVOLUCION EN ESPERA DE EMISION'),
    (21, 'EMITIR DOCUMENTO'),
    (22, 'CANCELAR DOCUMENTO'),
    (23, 'REEXPEDIR DOCUMENTO'),
    (24, 'ENTREGA DE DOCUMENTO'),
    (25, 'CAMBIO DE NUMERO DE DOCUMENTO'),
    (26, 'CONVENIO DE REDUCCION'),
    (30, 'GENERACION CITATORIO 1'),
    (31, 'GENERACION CITATORIO 2'),
    (32, 'ENVIO A DESPACHO EXTERNO'),
    (33, 'EXPEDIENTE INTEGRADO'),
    (34, 'EXPEDIENTE ENVIADO'),
    (35, 'COBRADO'),
    (36, 'DEVOLUCION CANCELADA'),
    (37, 'CONVENIO INDIVIDUAL DE PAGO'),
    (38, 'RELIQUIDACION'),
    (39, 'RENOVACION O REFINANCIAMIENTO'),
    (40, 'CANCELAR CCRG'),
    (41, 'EMISION ESTADO CUENTA ENVIO UNIDAD JURIDICA'),
    (42, 'EMISION ESTADO CUENTA ENVIO DESPACHO EXTERNO'),
    (43, 'EXPEDIENTE INTEGRADO ENVIO UNIDAD JURIDICA'),
    (44, 'EXPEDIENTE INTEGRADO ENVIO DESPACHO EXTERNO'),
    (45, 'EXPEDIENTE DEVUELTO UNIDAD JURIDICA'),
    (46, 'EXPEDIENTE DEVUELTO DESPACHO EXTERNO'),
    (47, 'EXPEDIENTE UNIDAD JURIDICA CONVENIO PROPIO MAS 6 M'),
    (48, 'EXPEDIENTE UNIDAD JURIDICA PROCESO DEMANDA'),
    (49, 'PAGADO CON REDUCCION INTERESES'),
    (50, 'DICTAMEN INCOBRABILIDAD TIPO 45 48 Y 49 PRESTAMO B'),
    (51, 'DICTAMEN INCOBRABILIDAD SUSCEPTIBLE DE DESBLOQUEO'),
    (52, 'PAGADO MEDIANTE INDEMNIZACION GLOBAL'),
    (53, 'ALTA'),
    (54, 'Actualiza numero renrivan'),
    (55, 'Guarda en Base de Datos')) AS o (id, descripcion)
  WHERE NOT EXISTS (SELECT 1 FROM cat_operacion WHERE id_cat_operacion = o.id);
-- The payment forms that PagoPrestamoDAO names by id: 1 cash desk, 2 payroll.
INSERT INTO forma_pago (id_forma_pag, id_forma_pago, descripcion)
  SELECT f.id, f.id, f.descripcion FROM (VALUES (1, 'CAJA'), (2, 'NOMINA')) AS f (id, descripcion)
  WHERE NOT EXISTS (SELECT 1 FROM forma_pago WHERE id_forma_pag = f.id);

-- The requested amount of a resource request, read by the refund-resources reports
-- (DevolucionesPorDescuentosImprocedentesReport, ListadoDelSolRecursos,
-- ReporteRadicacionRecursosDevolucionesDescuentosImprocedentes).
ALTER TABLE radicacion_sol ADD COLUMN IF NOT EXISTS monto DOUBLE PRECISION;
-- The short-term amount and the balance breakdown of a salary-notice change, read by the fund
-- availability and credit recovery reports (DisponibilidadFondoPrestamosIndicadoresBasicosGestionReport,
-- ReporteRecuperacionDeCreditoIndicadoresBasicosDeGestion).
ALTER TABLE modifica_sal_ind ADD COLUMN IF NOT EXISTS monto_corto_plazo DOUBLE PRECISION;
ALTER TABLE modifica_sal_ind ADD COLUMN IF NOT EXISTS id_cat_desglose_sald INTEGER;
-- The delegation of an official, by which the interest-reduction agreement (ReporteCIPRIMReport)
-- finds the delegate that signs it.
ALTER TABLE cat_funcionario ADD COLUMN IF NOT EXISTS id_cat_delegacion INTEGER;
-- Informix SERIAL: the code saves new rows with id 0 and Informix gives such a column the next
-- number of its counter (an explicit larger id moves the counter on). informix.serial(table, column)
-- gives a column the same, through a counter <table>_<column>_seq and a trigger named
-- <table>_<column>; the columns below are the ids that the code saves with 0 and whose entity
-- has no generator.
CREATE OR REPLACE FUNCTION informix.serial_id() RETURNS trigger
  AS 'DECLARE id BIGINT := (to_jsonb(NEW) ->> TG_ARGV[0])::BIGINT;
  BEGIN
    IF id = 0 THEN
      NEW := jsonb_populate_record(NEW, jsonb_build_object(TG_ARGV[0], nextval(TG_ARGV[1])));
    ELSIF id > coalesce(pg_sequence_last_value(TG_ARGV[1]::regclass), 0) THEN
      PERFORM setval(TG_ARGV[1], id);
    END IF;
    RETURN NEW;
  END'
  LANGUAGE plpgsql;
CREATE OR REPLACE FUNCTION informix.serial(tabla TEXT, columna TEXT) RETURNS VOID
  AS 'DECLARE nombre TEXT; secuencia TEXT; maximo BIGINT;
  BEGIN
    SELECT c.relname || ''_'' || columna, quote_ident(n.nspname) || ''.'' || quote_ident(c.relname || ''_'' || columna || ''_seq'')
      INTO nombre, secuencia FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace WHERE c.oid = tabla::regclass;
    EXECUTE format(''CREATE SEQUENCE IF NOT EXISTS %s'', secuencia);
    EXECUTE format(''SELECT max(%I) FROM %s'', columna, tabla) INTO maximo;
    IF maximo > coalesce(pg_sequence_last_value(secuencia::regclass), 0) THEN
      PERFORM setval(secuencia, maximo);
    END IF;
    EXECUTE format(''CREATE OR REPLACE TRIGGER %I BEFORE INSERT ON %s FOR EACH ROW EXECUTE FUNCTION informix.serial_id(%L, %L)'',
      nombre, tabla, columna, secuencia);
  END'
  LANGUAGE plpgsql;
-- the fund availability report and its DAO
SELECT informix.serial('rptuser.disponibilidad', 'id_tabla');
-- the catalogue services (unidad administrativa, usuarios por actividad, diferimiento, compatibilidad)
SELECT informix.serial('cat_unidad_admin', 'id_cat_unidad_admin');
SELECT informix.serial('cat_us_actividad', 'id_cat_us_actividad');
SELECT informix.serial('cat_diferimiento', 'id_cat_diferimiento');
SELECT informix.serial('cat_comp_prestamo', 'id_cat_comp_prestamo');
-- the holders' bank accounts (CapturaDatosBancos)
SELECT informix.serial('cuenta_bancaria', 'id_cuenta_bancaria');
-- loans, their statuses, cancellations, refinancing, rejections, payment cancellations and
-- resettlements
SELECT informix.serial('estatus_prestamo', 'id_estatus_prestamo');
SELECT informix.serial('credito_otorgado', 'id_credito_otorgado');
SELECT informix.serial('cancela_prestamo', 'id_cancela_prestamo');
SELECT informix.serial('cred_refinanciado', 'id_cred_refinanciado');
SELECT informix.serial('sol_rechazada', 'id_sol_rechazada');
SELECT informix.serial('pago_cancelado', 'id_pago_cancelado');
SELECT informix.serial('reliquidacion', 'id_reliquidacion');
SELECT informix.serial('regul_fallida', 'id_regul_fallida');
SELECT informix.serial('conv_red_int_mor', 'id_conv_red_int_mor');
SELECT informix.serial('resultado_ccrg', 'id_resultado_ccrg');
-- payroll: control figures, deductions, the delegations' deposits and the payroll dashboard
SELECT informix.serial('cifras_ctrl_nom', 'id_cifras_ctrl_nom');
SELECT informix.serial('deduccion', 'id_deducciones');
SELECT informix.serial('deposito_deleg', 'id_deposito_deleg');
SELECT informix.serial('tablero_ctrl_dep', 'id_tablero_ctrl_dep');
-- Unique keys that earlier versions of the entities declared and that stopped a job's second row
-- (tablero_ctrl_del and tablero_ctrl_dep on anio and quincena, estatus_prestamo and
-- estatus_alt_cred on fecha_estatus, sol_rechazada on id_cat_rechazo): dropped from a database
-- that they were created in.
ALTER TABLE tablero_ctrl_del DROP CONSTRAINT IF EXISTS uk_8h5m4uyxl5e8qh633axdxbh6e;
ALTER TABLE tablero_ctrl_dep DROP CONSTRAINT IF EXISTS uk_jfdow6il1j38py4s5xpocuytw;
ALTER TABLE estatus_prestamo DROP CONSTRAINT IF EXISTS uk_rp2ldr6wujic7tvnnvw7sshc5;
ALTER TABLE estatus_alt_cred DROP CONSTRAINT IF EXISTS uk_plbydfvpcja4kcbrtow5bb6go;
ALTER TABLE sol_rechazada DROP CONSTRAINT IF EXISTS uk_gfqro4wi3vesu36nugimrwgp0;
-- The same for cred_despacho_ext on id_cat_desp_externo and fecha, which let a firm take one loan a day.
ALTER TABLE cred_despacho_ext DROP CONSTRAINT IF EXISTS uk_sbusn0svughyng3dnrmcdn8by;
-- The second id column of cal_anual_od (NOT NULL) that CalendarioDep mapped before it left the
-- persistence unit: dropped from a database that it was created in, as no calendar save fills it.
ALTER TABLE cal_anual_od DROP COLUMN IF EXISTS id_cal_anual_do;
-- Informix CHAR(1): the certifiers' list (CatalogoCertificadorDAO.findAll, a native query) reads
-- eliminado and procedencia as Character, as a CHAR(1) column gives; the entity maps them as
-- varchar(1).
ALTER TABLE cat_certificador ALTER COLUMN eliminado TYPE CHAR(1), ALTER COLUMN procedencia TYPE CHAR(1);
-- The catalogue variables' identificador: the code asks for identifiers of up to 13 characters
-- (the risk analysis' weights AR_PON_SALJ ..., the payroll's PRES and NIV_CONF); the entity maps it
-- as varchar(3), which holds none of them, so every such variable read 0.
ALTER TABLE cat_variable ALTER COLUMN identificador TYPE VARCHAR(20);
