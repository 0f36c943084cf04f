package ${groupId}.${artifactId}.command
{
	import com.adobe.cairngorm.commands.ICommand;
	import com.adobe.cairngorm.control.CairngormEvent;
	import net.evdator.cairngorm.control.Controller;

${eventname}
	public class ${classname} implements ICommand
	{
		public function execute(event:CairngormEvent):void
		{
${swithcMultiEvent}
		}
	}
}
