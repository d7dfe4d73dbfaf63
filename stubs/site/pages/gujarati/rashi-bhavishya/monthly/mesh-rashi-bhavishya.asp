<html><head><meta charset="utf-8"></head><body>
<div class="text-center">મેષ માસિક રાશિ ભવિષ્ય</div>
<div class="ui-padding-all ui-large-content text-justify">આ મહિને ખર્ચ પર ધ્યાન આપો; મહિનાના અંતે લાભ થશે.</div>
</body></html>
